/*
 * Seek listener for the speed activity's player that logs each completed seek and hides the
 * activity's loading indicator.
 */
package app.ui.callbacks;

import android.util.Log;
import android.view.View;

import com.ixviro.videoeditor.Activity.VideoSpeedActivity;

import net.protyposis.android.mediaplayer.MediaPlayer;

public class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
    
    public final VideoSpeedActivity activity;

    public SeekCompleteListener(VideoSpeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSeekComplete(MediaPlayer player) {
        Log.d("VideoSpeedActivity", "onSeekComplete");
        VideoSpeedActivity activity = this.activity;
        // GONE hides the indicator and also frees its space in the layout.
        activity.loadingProgress.setVisibility(View.GONE);
    }
}
