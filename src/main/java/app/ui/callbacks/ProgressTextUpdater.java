/*
 * Runnable that writes one FFmpeg progress value into the video editor's title text and progress
 * bar. It reaches the activity through the progress callback's outer runnable.
 */
package app.ui.callbacks;

import android.widget.TextView;

import app.helpers.ShapeHelper;
import com.ixviro.videoeditor.Activity.VideoEditorActivity;

public final class ProgressTextUpdater implements Runnable {
    
    public final FfmpegExecuteRunnable.ProgressCallback holder;
    public final int progress;

    @Override
    public final void run() {
        FfmpegExecuteRunnable.ProgressCallback holder = this.holder;
        int progress = this.progress;
        VideoEditorActivity activity = holder.outer.activity;
        TextView titleText = activity.titleText;
        // Both views are filled in by the export dialog setup in GifExportCallback; if either is
        // still null, this update is dropped instead of throwing.
        if (titleText != null && activity.progressBar != null) {
            ShapeHelper.setProgressText(progress, "%", titleText);
            holder.outer.activity.progressBar.setProgress(progress);
        }
    }

    public ProgressTextUpdater(FfmpegExecuteRunnable.ProgressCallback holder, int progress) {
        this.holder = holder;
        this.progress = progress;
    }
}
