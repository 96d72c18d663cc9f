package app.ui.callbacks;

import app.helpers.ShapeHelper;

public final class ProgressUpdateRunnable3 implements Runnable {
    public final VideoTrimTask.ProgressTask holder;
    public final int progress;

    public ProgressUpdateRunnable3(VideoTrimTask.ProgressTask holder, int progress) {
        this.holder = holder;
        this.progress = progress;
    }

    /**
     * Keeps the percent text, the "/100" text and the bar in step from one value. It touches
     * views, so it must run on the UI thread.
     */
    @Override
    public final void run() {
        VideoTrimTask.ProgressTask holder = this.holder;
        int progress = this.progress;
        ShapeHelper.setProgressText(progress, "%", holder.owner.activity.progressText);
        ShapeHelper.setProgressText(progress, "/100", holder.owner.activity.progressEndText);
        holder.owner.activity.progressBar.setProgress(progress);
    }
}
