/*
 * Runs an FFmpeg command for MusicTrimActivity on the calling thread and blocks until
 * FFmpeg.execute returns. Meanwhile, a statistics callback turns elapsed encode time into a
 * percentage. A return code of 0 posts MusicTrimSuccessTask to the UI thread; any other code posts
 * MusicProcessFailedTask.
 */
package app.ui.callbacks;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.ixviro.videoeditor.Activity.MusicTrimActivity;

public class MusicTrimEncodeTask implements Runnable {
    public final MusicTrimActivity activity;
    public final String[] commandArgs;

    public MusicTrimEncodeTask(MusicTrimActivity activity, String[] commandArgs) {
        this.activity = activity;
        this.commandArgs = commandArgs;
    }

    @Override
    public void run() {
        // Clears counters left by a previous execution before the new callback is registered.
        Config.resetStatistics();
        Config.enableStatisticsCallback(new MusicEncodeListener(this));

        int result = FFmpeg.execute(commandArgs);

        if (result == 0) {
            activity.runOnUiThread(new MusicTrimSuccessTask(this));
        } else {
            activity.runOnUiThread(new MusicProcessFailedTask(this));
        }
    }

    /** Shows the encode's progress as a percentage of the video. */
    public static class MusicEncodeListener implements StatisticsCallback {
        public final MusicTrimEncodeTask task;

        public MusicEncodeListener(MusicTrimEncodeTask task) {
            this.task = task;
        }

        @Override
        public void apply(Statistics statistics) {
            int totalMs = task.activity.videoDurationMs;
            // Elapsed milliseconds over videoDurationMs: 15000 into 60000 gives 25. Integer
            // division rounds down, and values over 100 are not posted.
            int progress = (statistics.getTime() * 100) / totalMs;

            if (progress <= 100) {
                task.activity.runOnUiThread(new MusicEncodeProgressTask(this, progress));
            }
        }
    }
}
