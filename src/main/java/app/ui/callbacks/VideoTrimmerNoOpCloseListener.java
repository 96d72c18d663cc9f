/*
 * Ad close callback that does nothing when the ad closes; INSTANCE is the one shared instance to
 * reuse.
 */
package app.ui.callbacks;

import app.ads.core.util.listener.AdCloseEvent;

public final class VideoTrimmerNoOpCloseListener implements AdCloseEvent {

    public static final VideoTrimmerNoOpCloseListener INSTANCE = new VideoTrimmerNoOpCloseListener();

    @Override
    public final void setAdmobCloseEvent() {
    }

}
