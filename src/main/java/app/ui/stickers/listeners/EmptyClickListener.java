/*
 * Click handler that does nothing, for views whose clicks should be swallowed.
 */
package app.ui.stickers.listeners;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    /**
     * Stateless, so one shared instance is enough.
     */
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public void onClick(View v) {
        // Ignores clicks.
    }
}
