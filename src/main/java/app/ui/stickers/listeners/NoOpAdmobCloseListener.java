package app.ui.stickers.listeners;

import app.ui.stickers.callback.AdCloseEvent;

/**
 * Ad-close callback for cases that need no follow-up action.
 */
public final class NoOpAdmobCloseListener implements AdCloseEvent {
    @Override
    public void setAdmobCloseEvent() {
        // No-op
    }
}
