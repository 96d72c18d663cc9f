/*
 * Click handler with an empty body, shared through one instance.
 */
package app.ui.stickers.listeners;

import android.view.View;

public final class WaStickerClickListener implements View.OnClickListener {
    /**
     * Holds no state, so one instance can be reused.
     */
    public static final WaStickerClickListener INSTANCE = new WaStickerClickListener();

    @Override
    public void onClick(View v) {
    }
}
