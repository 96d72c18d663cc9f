/*
 * Ad close callback that does nothing when the ad closes; INSTANCE is the one shared instance.
 */
package app.ui.callbacks;

import app.ads.core.util.listener.AdCloseEvent;

public final class VideoFilterNoOpCloseListener implements AdCloseEvent {

    public static final VideoFilterNoOpCloseListener INSTANCE = new VideoFilterNoOpCloseListener();

    @Override
    public final void setAdmobCloseEvent() {
    }

}
