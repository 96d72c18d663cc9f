package app.ui.callbacks;

import android.view.View;

import app.player.VideoPlayer;

import com.ixviro.videoeditor.Activity.VideoSpeedActivity;

// Restarts the preview when playback completes and hides the loading and play views.
public class VideoSpeedCompletionListener implements VideoPlayer.OnCompletionListener {

    public final VideoSpeedActivity activity;

    public VideoSpeedCompletionListener(VideoSpeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(VideoPlayer player) {
        activity.loadingProgress.setVisibility(View.GONE);
        // Restarting on completion loops the preview, so the play icon stays hidden.
        player.restart();
        activity.playIcon.setVisibility(View.GONE);
    }
}
