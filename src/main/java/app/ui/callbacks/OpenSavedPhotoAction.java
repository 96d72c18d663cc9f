package app.ui.callbacks;

import android.app.Activity;
import android.content.Intent;

import com.ixviro.videoeditor.Activity.GalleryActivity;
import com.ixviro.videoeditor.Activity.SavedPhotoActivity;

import app.ads.core.util.listener.AdCloseEvent;

public final class OpenSavedPhotoAction implements AdCloseEvent {
    public final SaveHandler host;
    public final String imagePath;

    public OpenSavedPhotoAction(SaveHandler host, String imagePath) {
        this.host = host;
        this.imagePath = imagePath;
    }

    @Override
    public final void setAdmobCloseEvent() {
        Intent intent = new Intent(host.activity, SavedPhotoActivity.class);
        intent.putExtra("saveImagePath", imagePath);
        intent.putExtra("type", "edit");
        host.activity.startActivity(intent);
        // Finishes this screen and, if open, the gallery, so Back from the saved photo skips both.
        // If the gallery's instance is null, only this screen closes.
        host.activity.finish();
        Activity activity = GalleryActivity.instance;
        if (activity != null) {
            activity.finish();
        }
    }
}
