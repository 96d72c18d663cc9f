package app.ui.callbacks;

import com.ixviro.videoeditor.Activity.SavedPhotoActivity;

/**
 * Shares the scanned saved photo to Instagram.
 */
public final class InstagramShareScanListener extends ShareScanListener {
    public InstagramShareScanListener(SavedPhotoActivity activity) {
        super(activity, "com.instagram.android");
    }
}
