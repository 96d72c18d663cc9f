/*
 * Handles a finished media scan by writing two info lines under the "ExternalStorage" tag: first
 * the scanned path, then the URI.
 */
package app.ui.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Logs where the media scanner indexed the exported GIF.
 */
public final class VideoScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final FfmpegExecuteRunnable holder;

    public VideoScanListener(FfmpegExecuteRunnable holder) {
        this.holder = holder;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage", "Scanned " + path + ":");
        // If the scan failed and uri is null, string concatenation logs "null".
        Log.i("ExternalStorage", "-> uri=" + uri);
    }
}
