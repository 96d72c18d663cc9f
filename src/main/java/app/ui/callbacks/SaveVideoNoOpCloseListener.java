/*
 * The single shared INSTANCE serves wherever an ad-close callback is required but nothing should
 * follow once the ad is dismissed.
 */
package app.ui.callbacks;

import app.ads.core.util.listener.AdCloseEvent;

/**
 * No-op listener for admob close event
 */
public final class SaveVideoNoOpCloseListener implements AdCloseEvent {
    public static final SaveVideoNoOpCloseListener INSTANCE = new SaveVideoNoOpCloseListener();

    @Override
    public final void setAdmobCloseEvent() {
    }
}
