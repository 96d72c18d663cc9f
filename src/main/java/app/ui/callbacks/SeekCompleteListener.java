package app.ui.callbacks;

import android.util.Log;
import android.view.View;

import com.ixviro.videoeditor.Activity.VideoSpeedActivity;

import t.b.a.a.i_2;

/**
 * Hides the loading spinner shown when the seek started.
 */
public class SeekCompleteListener implements i_2.g_2 {
    
    public final VideoSpeedActivity activity;

    public SeekCompleteListener(VideoSpeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(i_2 player) {
        Log.d("VideoSpeedActivity", "onSeekComplete");
        VideoSpeedActivity activity = this.activity;
        activity.loadingProgress.setVisibility(View.GONE);
    }
}
