/*
 * Ad close handler for the gallery that does nothing. It is provided as one shared INSTANCE.
 */
package app.ui.callbacks;

import app.ads.core.util.listener.AdCloseEvent;

public final class GalleryNoOpCloseListener implements AdCloseEvent {
    public static final GalleryNoOpCloseListener INSTANCE = new GalleryNoOpCloseListener();

    @Override
    public final void setAdmobCloseEvent() {
    }
}
