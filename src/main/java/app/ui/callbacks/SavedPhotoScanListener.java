package app.ui.callbacks;

import com.ixviro.videoeditor.Activity.SavedPhotoActivity;

/**
 * Shares the scanned saved photo to Facebook.
 */
public final class SavedPhotoScanListener extends ScanCompletionListener {
    public SavedPhotoScanListener(SavedPhotoActivity activity) {
        super(activity, "com.facebook.katana");
    }
}
