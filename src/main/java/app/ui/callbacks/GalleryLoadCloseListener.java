package app.ui.callbacks;

import com.ixviro.videoeditor.Activity.GalleryActivity;

import app.ads.core.util.listener.AdCloseEvent;

/**
 * Runs after the gallery's opening ad closes and starts loading the folders.
 */
public final class GalleryLoadCloseListener implements AdCloseEvent {
    public final GalleryActivity activity;

    public GalleryLoadCloseListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setAdmobCloseEvent() {
        activity.loadingDialog.show();
        activity.new LoadImagesTask(null).execute("");
    }
}
