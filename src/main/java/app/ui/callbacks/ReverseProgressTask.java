/*
 * UI-thread step that shows one reverse encoding progress value: the percent label, the out-of-100
 * label and the progress bar on the reverse screen all receive the same number, so they stay in
 * step for each update.
 */
package app.ui.callbacks;

import app.helpers.ShapeHelper;

public final class ReverseProgressTask implements Runnable {

    public final ReverseFFmpegTask.ReverseEncodeListener owner;

    public final int progress;

    public ReverseProgressTask(ReverseFFmpegTask.ReverseEncodeListener owner, int progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public final void run() {
        final ReverseFFmpegTask.ReverseEncodeListener listener = this.owner;
        final int progressRun = this.progress;
        ShapeHelper.setProgressText(progressRun, "%", listener.task.activity.progressText);
        ShapeHelper.setProgressText(progressRun, "/100", listener.task.activity.progressEndText);
        listener.task.activity.progressBar.setProgress(progressRun);
    }

}
