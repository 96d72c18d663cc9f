package app.ui.callbacks;

import com.ixviro.videoeditor.Activity.SavedPhotoActivity;

/**
 * Shares the scanned saved photo to Instagram.
 */
public final class SavedPhotoRescanCompleted extends ScanCompletionListener {
    public SavedPhotoRescanCompleted(SavedPhotoActivity activity) {
        super(activity, "com.instagram.android");
    }
}
