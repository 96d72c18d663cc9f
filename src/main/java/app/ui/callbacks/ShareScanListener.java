/*
 * Receives the media scanner's result for a saved photo and shares the content URI it reports as
 * an image send intent. The public constructor leaves the package null, so the share goes through
 * a chooser. Subclasses pass a package to the protected constructor to target one app.
 */
package app.ui.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.widget.Toast;

import com.ixviro.videoeditor.Activity.SavedPhotoActivity;

/**
 * Once the saved photo is scanned, shares its media URI: to one app when a package is given,
 * otherwise through the chooser ("more").
 */
public class ShareScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final SavedPhotoActivity activity;
    public final String targetPackage;

    public ShareScanListener(SavedPhotoActivity activity) {
        this(activity, null);
    }

    protected ShareScanListener(SavedPhotoActivity activity, String targetPackage) {
        this.activity = activity;
        this.targetPackage = targetPackage;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The receiving app needs read access to open the content URI; without this grant it may
        // fail to load the image.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // A null package means no app is targeted, so the intent is wrapped in a chooser.
            if (targetPackage == null) {
                activity.startActivity(Intent.createChooser(intent, "Share Image using"));
            } else {
                intent.setPackage(targetPackage);
                activity.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            // The toast is posted to the UI thread because the scanner callback may arrive on
            // another thread.
            activity.runOnUiThread(() -> Toast.makeText(activity, "App is not installed", Toast.LENGTH_SHORT).show());
        }
    }
}
