/*
 * Runs an FFmpeg speed change command on the current thread and reports back on the UI thread.
 * Return code 0 posts VideoSpeedExportRunnable, and any other code posts
 * VideoPlaybackErrorRunnable. While the command runs, the inner statistics callback turns encoded
 * time into a percentage and posts it through SpeedProgressRunnable.
 */
package app.ui.callbacks;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.ixviro.videoeditor.Activity.VideoSpeedActivity;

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
        // Statistics belong to the FFmpeg library as a whole, so they are reset and the callback
        // is replaced before each run.
        Config.resetStatistics();
        Config.enableStatisticsCallback(new SpeedProgressCallback());
        // execute blocks until FFmpeg exits, so run must be started off the UI thread.
        if (FFmpeg.execute(this.command) == 0) {
            this.activity.runOnUiThread(new VideoSpeedExportRunnable(this));
        } else {
            this.activity.runOnUiThread(new VideoPlaybackErrorRunnable(this));
        }
    }

    /** Posts the encoded time as a percentage of the output's duration. */
    public final class SpeedProgressCallback implements StatisticsCallback {
        public final SpeedFfmpegTask task = SpeedFfmpegTask.this;

        @Override
        public void apply(Statistics statistics) {
                int duration = SpeedFfmpegTask.this.duration;
                // duration must be nonzero and in the same unit as the statistics time; a time of
                // 4,500 against a duration of 9,000 gives 50.
                int progress = (statistics.getTime() * 100) / duration;
                // Values above 100 are dropped, not clamped, so the bar stays at its last posted
                // value.
                if (progress <= 100) {
                    SpeedFfmpegTask.this.activity.runOnUiThread(new SpeedProgressRunnable(this, progress));
                }
        }
    }
}
