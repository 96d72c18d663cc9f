/*
 * Styles a group of text options: resetStyle turns every given view black, and highlight colours
 * one view with R.color.option_selected. To mark a single choice, call resetStyle on the whole
 * group first and then highlight the chosen view.
 */
package app.video.core.util

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sytenix.magicvdoedit.R

/** Marks the chosen option of a list of text options. */
object ViewStyler {
    fun resetStyle(vararg views: TextView) {
        for (view in views) {
            view.setTextColor(Color.BLACK)
        }
    }

    fun highlight(view: TextView, context: Context) {
        view.setTextColor(ContextCompat.getColor(context, R.color.option_selected))
    }
}
