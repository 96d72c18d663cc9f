/*
 * Static helpers that hide a view with GONE, which frees its layout space, or make it visible.
 */
package app.core.common.extensions;

import android.view.View;

/** Shows and hides views. */
public final class ViewExtensions {
    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
