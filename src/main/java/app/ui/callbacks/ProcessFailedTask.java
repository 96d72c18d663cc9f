/*
 * Runs on the UI thread when the filter command fails: shows a long error toast, closes the
 * progress dialog and resumes the video preview.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.Toast;
import android.widget.VideoView;

import com.ixviro.videoeditor.Activity.VideoFilterActivity;

public final class ProcessFailedTask implements Runnable {

    public final FilterFFmpegTask loader;

    public ProcessFailedTask(FilterFFmpegTask loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        Toast.makeText(this.loader.activity.getApplicationContext(), "Something went to be wrong, Please try again!", Toast.LENGTH_LONG).show();
            this.loader.activity.downloadDialog.dismiss();

            final VideoFilterActivity videoFilterActivity = this.loader.activity;
            final VideoView videoView = videoFilterActivity.videoView;
            // videoView can be null; only when it exists is playback restarted and the play icon
            // hidden, because the video is then playing again.
            if (videoView != null) {
                videoView.start();
                videoFilterActivity.playIcon.setVisibility(View.GONE);
            }
    }

}
