package app.ui.callbacks;

import android.util.Log;

import com.ixviro.videoeditor.Activity.VideoSpeedActivity;

/**
 * Only logs the buffering percentage. The activity argument is not kept.
 */
public class SpeedBufferingListener implements t.b.a.a.i_2.b {
    public SpeedBufferingListener(VideoSpeedActivity activity) {
    }

    @Override
    public void a(t.b.a.a.i_2 mp, int percent) {
        Log.d("VideoSpeedActivity", "onBufferingUpdate " + percent + "%");
    }
}
