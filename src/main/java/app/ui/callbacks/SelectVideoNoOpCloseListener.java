package app.ui.callbacks;

import android.app.Activity;

import app.ads.core.util.listener.AdCloseEvent;

import com.ixviro.videoeditor.Activity.SelectVideoActivity;

/**
 * Ad close listener of the Select Video screen; it only reads the screen's instance.
 */
public final class SelectVideoNoOpCloseListener implements AdCloseEvent {

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final SelectVideoNoOpCloseListener INSTANCE = new SelectVideoNoOpCloseListener();

    @Override
    public final void setAdmobCloseEvent() {
        // Closing the ad starts no navigation; the screen stays as it is.
        Activity instance = SelectVideoActivity.instance;
    }
}
