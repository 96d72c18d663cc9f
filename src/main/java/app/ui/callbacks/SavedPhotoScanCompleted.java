package app.ui.callbacks;

import com.ixviro.videoeditor.Activity.SavedPhotoActivity;

/**
 * Shares the scanned saved photo to WhatsApp.
 */
public final class SavedPhotoScanCompleted extends ScanCompletionListener {
    public SavedPhotoScanCompleted(SavedPhotoActivity activity) {
        super(activity, "com.whatsapp");
    }
}
