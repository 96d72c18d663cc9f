/*
 * Finishes the work held by an FfmpegExecuteRunnable. It asks the media scanner to index the
 * pending output path and shows an interstitial ad, with SavedPhotoOpener as its close handler. It
 * then finishes any open gallery, select, trim and speed screens through their static instance
 * fields. Last, it deletes the entries in the temp and cache directories.
 */
package app.ui.callbacks;

import android.media.MediaScannerConnection;

import com.ixviro.videoeditor.Activity.GalleryActivity;
import com.ixviro.videoeditor.Activity.SelectVideoActivity;
import com.ixviro.videoeditor.Activity.VideoEditorActivity;
import com.ixviro.videoeditor.Activity.VideoSpeedActivity;
import com.ixviro.videoeditor.Activity.VideoTrimmerActivity;

import java.io.File;

import app.ads.nativeview.AdConfig;
import editor.utils.StoragePaths;

public final class VideoCleanupRunnable implements Runnable {
    public final FfmpegExecuteRunnable holder;

    @Override
    public final void run() {
        FfmpegExecuteRunnable holder = this.holder;
        // Passing null as the MIME types lets the scanner infer the type from the file extension,
        // and VideoScanListener receives the scan result.
        MediaScannerConnection.scanFile(holder.activity.getApplicationContext(), new String[]{holder.activity.pendingPath}, null, new VideoScanListener(holder));
        VideoEditorActivity videoEditorActivity = holder.activity;
        videoEditorActivity.adManager.showAd(videoEditorActivity.activity, new SavedPhotoOpener(holder), new AdConfig(videoEditorActivity.activity).getInterstitialAdId());
        // Each static instance is checked for null because that screen may not be open.
        if (GalleryActivity.instance != null) {
            GalleryActivity.instance.finish();
        }
        if (SelectVideoActivity.instance != null) {
            SelectVideoActivity.instance.finish();
        }
        if (VideoTrimmerActivity.instance != null) {
            VideoTrimmerActivity.instance.finish();
        }
        if (VideoSpeedActivity.instance != null) {
            VideoSpeedActivity.instance.finish();
        }
        File file = StoragePaths.tempDir;
        int i = 0;
        if (file.exists()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                // Only direct children are deleted; File.delete fails on a non-empty subdirectory,
                // and its result is ignored here.
                for (File child : listFiles) {
                    child.delete();
                }
            }
        }
        // The cache loop uses i, which is still 0 here because the temp loop above is a for-each.
        File cacheDir = StoragePaths.cacheDir;
        if (cacheDir.exists()) {
            File[] cacheFiles = cacheDir.listFiles();
            if (cacheFiles != null) {
                int length = cacheFiles.length;
                while (i < length) {
                    cacheFiles[i].delete();
                    i++;
                }
            }
        }
    }

    public VideoCleanupRunnable(FfmpegExecuteRunnable holder) {
        this.holder = holder;
    }
}
