package app.ui.callbacks;

import com.ixviro.videoeditor.Activity.SaveVideoActivity;

import app.ads.core.util.listener.AdCloseEvent;

/**
 * No-op listener for admob close event
 */
public final class NoOpCloseListener implements AdCloseEvent {
    /**
     * Shared stateless instance for ad closes that need no follow-up action.
     */
    public static final NoOpCloseListener INSTANCE = new NoOpCloseListener();

    @Override
    public final void setAdmobCloseEvent() {
        int value = SaveVideoActivity.ZERO;
    }
}
