/*
 * Carries one progress value from a trim ProgressTask to the trimmer activity: progressText gets
 * it with "%", progressEndText with "/100", and progressBar is set to it. It changes views, so it
 * must run on the UI thread.
 */
package app.ui.callbacks;

import app.helpers.ShapeHelper;

public final class TrimProgressRunnable implements Runnable {
    public final TrimFfmpegTask.ProgressTask holder;
    public final int progress;

    public TrimProgressRunnable(TrimFfmpegTask.ProgressTask holder, int progress) {
        this.holder = holder;
        this.progress = progress;
    }

    @Override
    public final void run() {
        TrimFfmpegTask.ProgressTask holder = this.holder;
        int progress = this.progress;
        ShapeHelper.setProgressText(progress, "%", holder.owner.activity.progressText);
        ShapeHelper.setProgressText(progress, "/100", holder.owner.activity.progressEndText);
        holder.owner.activity.progressBar.setProgress(progress);
    }
}
