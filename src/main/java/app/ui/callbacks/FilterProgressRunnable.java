/*
 * Pushes one progress value from the filter encode listener to the filter activity's views:
 * progressText gets it with the suffix "%", progressEndText with "/100", and the download progress
 * bar is set to it. It changes views, so it must run on the UI thread.
 */
package app.ui.callbacks;

import app.helpers.ShapeHelper;

public final class FilterProgressRunnable implements Runnable {
    public final FilterFFmpegTask.FilterEncodeListener holder;
    public final int progress;

    public FilterProgressRunnable(FilterFFmpegTask.FilterEncodeListener holder, int progress) {
        this.holder = holder;
        this.progress = progress;
    }

    @Override
    public final void run() {
        int progress = this.progress;
        ShapeHelper.setProgressText(progress, "%", holder.task.activity.progressText);
        ShapeHelper.setProgressText(progress, "/100", holder.task.activity.progressEndText);
        holder.task.activity.downloadProgressBar.setProgress(progress);
    }
}
