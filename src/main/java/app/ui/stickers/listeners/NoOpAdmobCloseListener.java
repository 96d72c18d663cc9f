/*
 * Ad-close handler that ignores the event.
 */
package app.ui.stickers.listeners;

import app.ads.core.util.listener.AdCloseEvent;

public final class NoOpAdmobCloseListener implements AdCloseEvent {
    @Override
    public void setAdmobCloseEvent() {
        // No-op
    }
}
