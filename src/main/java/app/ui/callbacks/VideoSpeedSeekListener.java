package app.ui.callbacks;

import android.view.View;

import app.player.VideoPlayer;

import com.ixviro.videoeditor.Activity.VideoSpeedActivity;

// Hides the loading spinner when playback fails and marks the error as handled.
public class VideoSpeedSeekListener implements VideoPlayer.OnErrorListener {

    public final VideoSpeedActivity activity;

    public VideoSpeedSeekListener(VideoSpeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(VideoPlayer player, int what, int extra) {
        // Only the spinner is hidden; returning true tells the player the error was handled here.
        activity.loadingProgress.setVisibility(View.GONE);
        return true;
    }
}
