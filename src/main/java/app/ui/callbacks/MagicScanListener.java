package app.ui.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.ixviro.videoeditor.Activity.MagicActivity.VideoExportTask;

/**
 * Told when the media scanner has indexed the exported slideshow; nothing waits for it.
 */
public final class MagicScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final VideoExportTask owner;

    public MagicScanListener(VideoExportTask owner) {
        this.owner = owner;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
