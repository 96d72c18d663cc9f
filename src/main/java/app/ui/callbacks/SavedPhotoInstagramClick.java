package app.ui.callbacks;

import android.content.ActivityNotFoundException;
import android.media.MediaScannerConnection;
import android.view.View;

import com.ixviro.videoeditor.Activity.SavedPhotoActivity;

import java.util.Objects;

/**
 * Click handler that asks the media scanner to index the saved file again.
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

            final SavedPhotoActivity savedPhotoActivity = this.activity;
            final String newPath = this.path;
            // Throws before the scan starts if the activity is null.
            Objects.requireNonNull(savedPhotoActivity);
            try {
                // InstagramShareScanListener receives the scan result. An ActivityNotFoundException
                // is only printed.
                MediaScannerConnection.scanFile(savedPhotoActivity.getApplicationContext(), new String[]{newPath}, null, new InstagramShareScanListener(savedPhotoActivity));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }

    }

}
