/*
 * Reacts to each seek start by logging it and making the activity's loadingProgress view visible.
 */
package app.ui.callbacks;

import android.util.Log;
import android.view.View;

import com.ixviro.videoeditor.Activity.VideoSpeedActivity;

import net.protyposis.android.mediaplayer.MediaPlayer;

/**
 * Shows the loading spinner when a seek starts. SeekCompleteListener hides it again.
 */
public class VideoSpeedSeekStartListener implements MediaPlayer.OnSeekListener {
    
    public final VideoSpeedActivity activity;

    public VideoSpeedSeekStartListener(VideoSpeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSeek(MediaPlayer player) {
        // Logged under the activity's tag, not under this class's name.
        Log.d("VideoSpeedActivity", "onSeek");
        // Copied into a local that shadows the field; it is the same activity.
        VideoSpeedActivity activity = this.activity;
        activity.loadingProgress.setVisibility(View.VISIBLE);
    }
}
