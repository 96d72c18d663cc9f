package app.ui.callbacks;

import android.view.View;

import net.protyposis.android.mediaplayer.MediaPlayer;

import com.ixviro.videoeditor.Activity.VideoSpeedActivity;

// Starts the preview once the player is prepared and hides the loading and play views.
public class VideoSpeedPreparedListener implements MediaPlayer.OnPreparedListener {

    public final VideoSpeedActivity activity;

    public VideoSpeedPreparedListener(VideoSpeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        activity.loadingProgress.setVisibility(View.GONE);
        // Playback starts, so the play icon stays hidden.
        player.start();
        activity.playIcon.setVisibility(View.GONE);
    }
}
