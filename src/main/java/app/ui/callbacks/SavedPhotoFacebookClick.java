package app.ui.callbacks;

import android.content.ActivityNotFoundException;
import android.media.MediaScannerConnection;
import android.view.View;

import com.ixviro.videoeditor.Activity.SavedPhotoActivity;

/**
 * On click, rescans the saved file so the media store lists it; FacebookShareScanListener then shares it.
 */
public final class SavedPhotoFacebookClick implements View.OnClickListener {
    public final SavedPhotoActivity activity;
    public final String path;

    public SavedPhotoFacebookClick(SavedPhotoActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void onClick(View view) {
        SavedPhotoActivity activity = this.activity;
        String path = this.path;
        try {
            // A null MIME type array lets the scanner guess from the file extension. Completion is
            // reported to FacebookShareScanListener.
            MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{path}, null, new FacebookShareScanListener(activity));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
