package app.ui.callbacks;

import android.app.Activity;

import app.ads.core.util.listener.AdCloseEvent;
import com.ixviro.videoeditor.Activity.GalleryActivity;

/**
 * Stateless, so the single shared INSTANCE serves every caller.
 */
public final class GalleryNoOpCloseListener implements AdCloseEvent {
    public static final GalleryNoOpCloseListener INSTANCE = new GalleryNoOpCloseListener();

    @Override
    public final void setAdmobCloseEvent() {
        Activity activity = GalleryActivity.instance;
    }
}
