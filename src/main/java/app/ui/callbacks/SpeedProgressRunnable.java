/*
 * Carries one progress value from SpeedFfmpegTask's progress callback to the activity views. The
 * same number is written to progressText with the suffix %, to progressEndText with /100, and to
 * the download progress bar.
 */
package app.ui.callbacks;

import app.helpers.ShapeHelper;
import app.ui.callbacks.SpeedFfmpegTask.SpeedProgressCallback;

// Shows the current speed-conversion progress in the export dialog.
public final class SpeedProgressRunnable implements Runnable {

    public final SpeedProgressCallback owner;
    public final int progress;

    public SpeedProgressRunnable(SpeedProgressCallback owner, int progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public final void run() {
        ShapeHelper.setProgressText(progress, "%", owner.task.activity.progressText);
        ShapeHelper.setProgressText(progress, "/100", owner.task.activity.progressEndText);
        owner.task.activity.downloadProgressBar.setProgress(progress);
    }
}
