/*
 * Recovers the reverse screen after a failed job. It shows a long toast, closes the progress
 * dialog and resumes the preview.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.Toast;
import android.widget.VideoView;

public final class RetryVideoTask implements Runnable {
    public final ReverseFFmpegTask holder;

    public RetryVideoTask(ReverseFFmpegTask holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        ReverseFFmpegTask holder = this.holder;
        // The toast uses the application context, so it does not depend on the activity's window.
        Toast.makeText(holder.activity.getApplicationContext(), "Something went to be wrong, Please try again!", Toast.LENGTH_LONG).show();
        holder.activity.downloadDialog.dismiss();
        VideoView videoView = holder.activity.videoView;
        // If the video view is null, playback and the play icon are left as they are.
        if (videoView != null) {
            videoView.start();
            holder.activity.playIcon.setVisibility(View.GONE);
        }
    }
}
