/*
 * Info listener for the speed activity's player that logs a readable name for four known info
 * codes and an empty name for any other code.
 */
package app.ui.callbacks;

import android.util.Log;

import com.ixviro.videoeditor.Activity.VideoSpeedActivity;

import net.protyposis.android.mediaplayer.MediaPlayer;

public class VideoSpeedInfoListener implements MediaPlayer.OnInfoListener {
    
    public VideoSpeedInfoListener(VideoSpeedActivity activity) {
    }

    @Override
    public boolean onInfo(MediaPlayer player, int what, int extra) {
        String infoString = "";
        // These are the standard MediaPlayer info codes, for example 3 for video rendering start
        // and 701 and 702 for buffering start and end; any other code logs as "onInfo " alone.
        switch (what) {
            case 702:
                infoString = "MEDIA_INFO_BUFFERING_END";
                break;
            case 701:
                infoString = "MEDIA_INFO_BUFFERING_START";
                break;
            case 3:
                infoString = "MEDIA_INFO_VIDEO_RENDERING_START";
                break;
            case 700:
                infoString = "MEDIA_INFO_VIDEO_TRACK_LAGGING";
                break;
        }
        Log.d("VideoSpeedActivity", "onInfo " + infoString);
        // Returning false tells the player the event was not handled here.
        return false;
    }
}
