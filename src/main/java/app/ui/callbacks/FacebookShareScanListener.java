package app.ui.callbacks;

import com.ixviro.videoeditor.Activity.SavedPhotoActivity;

/**
 * Shares the scanned saved photo to Facebook.
 */
public final class FacebookShareScanListener extends ShareScanListener {
    public FacebookShareScanListener(SavedPhotoActivity activity) {
        super(activity, "com.facebook.katana");
    }
}
