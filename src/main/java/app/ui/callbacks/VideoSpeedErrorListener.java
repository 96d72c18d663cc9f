package app.ui.callbacks;

import android.view.View;

import net.protyposis.android.mediaplayer.MediaPlayer;

import com.ixviro.videoeditor.Activity.VideoSpeedActivity;

// Hides the loading spinner when playback fails and marks the error as handled.
public class VideoSpeedErrorListener implements MediaPlayer.OnErrorListener {

    public final VideoSpeedActivity activity;

    public VideoSpeedErrorListener(VideoSpeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        // Only the spinner is hidden; returning true tells the player the error was handled here.
        activity.loadingProgress.setVisibility(View.GONE);
        return true;
    }
}
