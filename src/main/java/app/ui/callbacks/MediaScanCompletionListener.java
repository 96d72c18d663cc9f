/*
 * Completion callback for media scans that ignores the scanned path and URI, so the single
 * INSTANCE can be reused.
 */
package app.ui.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaScanCompletionListener INSTANCE = new MediaScanCompletionListener();

    @Override
    public final void onScanCompleted(String p, Uri u) {
    }
}
