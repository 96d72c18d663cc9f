package app.ui.callbacks;

import android.util.Log;
import android.view.View;

import com.ixviro.videoeditor.Activity.VideoSpeedActivity;

import t.b.a.a.i_2;

/**
 * Shows the loading spinner when a seek starts. SeekCompleteListener hides it again.
 */
public class VideoSpeedSeekListener2 implements i_2.h_2 {
    
    public final VideoSpeedActivity activity;

    public VideoSpeedSeekListener2(VideoSpeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(i_2 player) {
        Log.d("VideoSpeedActivity", "onSeek");
        VideoSpeedActivity activity = this.activity;
        activity.loadingProgress.setVisibility(View.VISIBLE);
    }
}
