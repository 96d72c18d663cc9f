/*
 * UI-thread update for text-encode progress. One integer drives the three progress views.
 */
package app.ui.callbacks;

public final class TextProgressUpdater implements Runnable {
    public final VideoTextFfmpegTask.TextProgressListener owner;
    public final int progress;

    public TextProgressUpdater(VideoTextFfmpegTask.TextProgressListener owner, int progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public final void run() {
        VideoTextFfmpegTask.TextProgressListener owner = this.owner;
        int progress = this.progress;

        // Progress 42 shows 42% and 42/100 and sets the bar to 42.
        owner.task.activity.progressText.setText(progress + "%");
        owner.task.activity.progressEndText.setText(progress + "/100");
        owner.task.activity.downloadProgressBar.setProgress(progress);
    }
}
