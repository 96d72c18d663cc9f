package app.ui.callbacks;

import app.ads.core.util.listener.AdCloseEvent;

/**
 * Ad close listener of the Select Video screen; it does nothing.
 */
public final class SelectVideoNoOpCloseListener implements AdCloseEvent {

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final SelectVideoNoOpCloseListener INSTANCE = new SelectVideoNoOpCloseListener();

    @Override
    public final void setAdmobCloseEvent() {
        // Closing the ad starts no navigation; the screen stays as it is.
    }
}
