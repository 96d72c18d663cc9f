package app.ui.editor.callbacks;

import app.ads.core.util.listener.AdCloseEvent;

/**
 * Close event of the text screen's banner; closing it needs no follow-up.
 */
public final class VideoTextCloseListener implements AdCloseEvent {
    public static final VideoTextCloseListener INSTANCE = new VideoTextCloseListener();

    @Override
    public void setAdmobCloseEvent() {
    }
}
