/*
 * Error step of SpeedFfmpegTask: it shows a long toast and dismisses the activity's
 * downloadDialog. If a videoView exists, it restarts playback and hides the play icon, so the
 * preview matches the playing state.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.Toast;

import net.protyposis.android.mediaplayer.VideoView;

// Reports a failed speed conversion and resumes the preview.
public final class VideoPlaybackErrorRunnable implements Runnable {

    public final SpeedFfmpegTask owner;

    public VideoPlaybackErrorRunnable(SpeedFfmpegTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Toast.makeText(owner.activity.getApplicationContext(), "Something went to be wrong, Please try again!", Toast.LENGTH_LONG).show();
        owner.activity.downloadDialog.dismiss();
        VideoView videoView = owner.activity.videoView;
        if (videoView != null) {
            videoView.start();
            owner.activity.playIcon.setVisibility(View.GONE);
        }
    }
}
