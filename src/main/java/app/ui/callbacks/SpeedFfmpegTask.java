package app.ui.callbacks;

import com.arthenica.mobileffmpeg.Config;
import com.ixviro.videoeditor.Activity.VideoSpeedActivity;

/**
 * Runs the FFmpeg command on the calling thread. All UI work goes through runOnUiThread.
 */
public class SpeedFfmpegTask implements Runnable {
    public final VideoSpeedActivity activity;
    public final int duration;
    public final String[] command;

    public SpeedFfmpegTask(VideoSpeedActivity activity, int duration, String[] command) {
        this.activity = activity;
        this.duration = duration;
        this.command = command;
    }

    @Override
    public void run() {
        Config.a();
        Config.b_3 = new k.f.a.e_2() {
            @Override
            public void a(k.f.a.d_2 d2) {
                int duration = SpeedFfmpegTask.this.duration;
                // Integer percent: 4500 × 100 / 9000 gives 50. duration must be non-zero, or this
                // throws ArithmeticException.
                int e2 = (d2.e * 100) / duration;
                // Values above 100 are never posted.
                if (e2 <= 100) {
                    SpeedFfmpegTask.this.activity.runOnUiThread(new ProgressUpdateRunnable4(this, e2));
                }
            }
        };
        // Only a zero result counts as success. Any other result goes to the error runnable.
        if (k.f.a.a.a(this.command) == 0) {
            this.activity.runOnUiThread(new VideoSpeedExportRunnable(this));
        } else {
            this.activity.runOnUiThread(new VideoPlaybackErrorRunnable(this));
        }
    }
}
