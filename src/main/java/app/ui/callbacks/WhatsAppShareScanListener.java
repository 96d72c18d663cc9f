package app.ui.callbacks;

import com.ixviro.videoeditor.Activity.SavedPhotoActivity;

/**
 * Shares the scanned saved photo to WhatsApp.
 */
public final class WhatsAppShareScanListener extends ShareScanListener {
    public WhatsAppShareScanListener(SavedPhotoActivity activity) {
        super(activity, "com.whatsapp");
    }
}
