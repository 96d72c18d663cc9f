/*
 * Ad close callback that does nothing, for showAd calls needing no follow-up. One INSTANCE is
 * shared.
 */
package app.ui.callbacks;

import app.ads.core.util.listener.AdCloseEvent;

public final class VideoSpeedNoOpCloseListener implements AdCloseEvent {

    public static final VideoSpeedNoOpCloseListener INSTANCE = new VideoSpeedNoOpCloseListener();

    @Override
    public final void setAdmobCloseEvent() {
    }
}
