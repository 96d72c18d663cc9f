/*
 * Logs media player buffering progress for the speed screen under the VideoSpeedActivity tag, for
 * example "onBufferingUpdate 40%". The screen passed in is not kept.
 */
package app.ui.callbacks;

import android.util.Log;

import net.protyposis.android.mediaplayer.MediaPlayer;

import com.ixviro.videoeditor.Activity.VideoSpeedActivity;

public class SpeedBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    public SpeedBufferingListener(VideoSpeedActivity activity) {
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        Log.d("VideoSpeedActivity", "onBufferingUpdate " + percent + "%");
    }
}
