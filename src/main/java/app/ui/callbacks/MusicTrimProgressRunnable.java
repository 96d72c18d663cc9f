/*
 * Applies one progress value from a music trim ProgressTask to the trim activity:
 * downloadPercentView gets it with "%", downloadEndView with "/100", and downloadProgressBar is
 * set to it. It changes views, so it must run on the UI thread.
 */
package app.ui.callbacks;

import app.helpers.ShapeHelper;

public final class MusicTrimProgressRunnable implements Runnable {
    public final MusicTrimFfmpegTask.ProgressTask holder;
    public final int progress;

    public MusicTrimProgressRunnable(MusicTrimFfmpegTask.ProgressTask holder, int progress) {
        this.holder = holder;
        this.progress = progress;
    }

    @Override
    public final void run() {
        MusicTrimFfmpegTask.ProgressTask holder = this.holder;
        int progress = this.progress;
        ShapeHelper.setProgressText(progress, "%", holder.owner.activity.downloadPercentView);
        ShapeHelper.setProgressText(progress, "/100", holder.owner.activity.downloadEndView);
        holder.owner.activity.downloadProgressBar.setProgress(progress);
    }
}
