/*
 * GONE also removes the view's space from the layout.
 */
package app.video.core.view

import android.view.View

/** Shows and hides views. */
object Visibility {
    fun gone(view: View) {
        view.visibility = View.GONE
    }

    fun visible(view: View) {
        view.visibility = View.VISIBLE
    }
}
