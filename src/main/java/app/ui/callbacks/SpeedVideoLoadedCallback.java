/*
 * Starts speed preview playback once a video source has loaded. The source is stored on the
 * screen, then the view seeks to the saved position, applies the saved speed, starts playing and
 * hides the play icon.
 */
package app.ui.callbacks;

import android.view.View;

import net.protyposis.android.mediaplayer.MediaSource;

import editor.utils.EditorHelper;
import com.ixviro.videoeditor.Activity.VideoSpeedActivity;

public class SpeedVideoLoadedCallback implements EditorHelper.LoadCallback {
    public final VideoSpeedActivity activity;

    public SpeedVideoLoadedCallback(VideoSpeedActivity activity) {
        this.activity = activity;
    }

    public void onVideoLoaded(MediaSource videoSource) {
        this.activity.videoInfo = videoSource;
        this.activity.videoView.setVideoSource(videoSource);
        // Seek and speed are applied before start, so playback resumes at the saved position and
        // speed.
        this.activity.videoView.seekTo(this.activity.position);
        this.activity.videoView.setPlaybackSpeed(this.activity.playbackSpeed);
        this.activity.videoView.start();
        this.activity.playIcon.setVisibility(View.GONE);
    }
}
