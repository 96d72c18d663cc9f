package app.ui.callbacks;

import android.content.ActivityNotFoundException;
import android.media.MediaScannerConnection;
import android.view.View;

import com.ixviro.videoeditor.Activity.SavedPhotoActivity;

public final class SavedPhotoMoreShareClick implements View.OnClickListener {
    public final SavedPhotoActivity activity;
    public final String path;

    public SavedPhotoMoreShareClick(SavedPhotoActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Null MIME types let the scanner infer the type from the file. ShareScanListener
            // is called when the scan of path finishes.
            MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{path}, null, new ShareScanListener(activity));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
