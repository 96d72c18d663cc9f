/*
 * When speed preview playback reaches its end, logs it, shows the play icon again and pauses the
 * video view, so the user can restart playback.
 */
package app.ui.callbacks;

import android.util.Log;
import android.view.View;

import net.protyposis.android.mediaplayer.MediaPlayer;

import com.ixviro.videoeditor.Activity.VideoSpeedActivity;

public class SpeedCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoSpeedActivity activity;

    public SpeedCompletionListener(VideoSpeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.e("VideoSpeedActivity", "onCompletion: on video complate ");
        this.activity.playIcon.setVisibility(View.VISIBLE);
        this.activity.videoView.pause();
    }
}
