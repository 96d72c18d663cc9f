package app.ui.callbacks;

import android.content.ActivityNotFoundException;
import android.media.MediaScannerConnection;
import android.view.View;

import com.ixviro.videoeditor.Activity.SavedPhotoActivity;

/**
 * Click handler that asks the media scanner to index the saved file again; InstagramShareScanListener
 * then shares it.
 */
public final class SavedPhotoInstagramClick implements View.OnClickListener {

    public final SavedPhotoActivity activity;
    public final String path;

    public SavedPhotoInstagramClick(SavedPhotoActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void onClick(final View view) {

            try {
                // InstagramShareScanListener receives the scan result. An ActivityNotFoundException
                // is only printed.
                MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{path}, null, new InstagramShareScanListener(activity));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }

    }

}
