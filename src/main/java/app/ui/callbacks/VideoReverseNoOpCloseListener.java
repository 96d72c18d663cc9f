/*
 * Ad close handler for the reverse screen that does nothing. It is provided as one shared
 * INSTANCE.
 */
package app.ui.callbacks;

import app.ads.core.util.listener.AdCloseEvent;

public final class VideoReverseNoOpCloseListener implements AdCloseEvent {
    public static final VideoReverseNoOpCloseListener INSTANCE = new VideoReverseNoOpCloseListener();

    @Override
    public final void setAdmobCloseEvent() {
    }
}
