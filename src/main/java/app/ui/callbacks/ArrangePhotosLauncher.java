/*
 * Opens the photo arrange screen for a result when an ad close event fires. The gallery screen
 * that was passed in is the caller.
 */
package app.ui.callbacks;

import android.content.Intent;

import app.ads.core.util.listener.AdCloseEvent;
import com.ixviro.videoeditor.Activity.ArrangePhotosActivity;
import com.ixviro.videoeditor.Activity.GalleryActivity;

public final class ArrangePhotosLauncher implements AdCloseEvent {
    public final GalleryActivity activity;

    public ArrangePhotosLauncher(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void setAdmobCloseEvent() {
        // The result returns to the gallery screen's onActivityResult with request code 111.
        activity.startActivityForResult(new Intent(activity, ArrangePhotosActivity.class), 111);
    }
}
