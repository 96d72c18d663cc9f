package app.ui.callbacks;

import android.view.View;
import android.widget.Toast;

/**
 * Runs on the UI thread when burning the text in failed: tells the user, closes the progress
 * dialog and resumes the preview.
 */
public final class TextTaskFailureHandler implements Runnable {
    public final VideoTextFfmpegTask task;

    public TextTaskFailureHandler(VideoTextFfmpegTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(task.activity.getApplicationContext(), "Something went to be wrong, Please try again!", Toast.LENGTH_LONG).show();
        task.activity.downloadDialog.dismiss();
        if (task.activity.videoView != null) {
            task.activity.videoView.start();
            task.activity.playIcon.setVisibility(View.GONE);
        }
    }
}
