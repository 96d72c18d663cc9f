package app.ui.callbacks;

import android.app.Activity;

import app.ads.core.util.listener.AdCloseEvent;
import com.ixviro.videoeditor.Activity.GalleryActivity;

/**
 * Stateless, so the single shared INSTANCE serves every caller.
 */
public final class EmptyAdCloseListener implements AdCloseEvent {
    public static final EmptyAdCloseListener INSTANCE = new EmptyAdCloseListener();

    @Override
    public final void setAdmobCloseEvent() {
        Activity activity = GalleryActivity.instance;
    }
}
