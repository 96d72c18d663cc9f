/*
 * UI-thread step that shows one encoding progress value on the music trim screen; the percent
 * label, the out-of-100 label and the progress bar all receive the same number, so they stay in
 * step for each update.
 */
package app.ui.callbacks;

import app.helpers.ShapeHelper;

public final class MusicEncodeProgressTask implements Runnable {

    public final MusicTrimEncodeTask.MusicEncodeListener owner;
    public final int progress;

    public MusicEncodeProgressTask(MusicTrimEncodeTask.MusicEncodeListener owner, int progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public final void run() {
        final MusicTrimEncodeTask.MusicEncodeListener owner = this.owner;
        final int progress = this.progress;
        ShapeHelper.setProgressText(progress, "%", owner.task.activity.downloadPercentView);
        ShapeHelper.setProgressText(progress, "/100", owner.task.activity.downloadEndView);
        owner.task.activity.downloadProgressBar.setProgress(progress);
    }

}
