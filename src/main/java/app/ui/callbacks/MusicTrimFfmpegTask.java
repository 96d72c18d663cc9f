/*
 * Runs an FFmpeg command for MusicTrimActivity synchronously on the calling thread and reports
 * back on the UI thread. Return code 0 posts FfmpegCommandRunnable carrying outputPath; any other
 * code posts ErrorDismissRunnable. While the command runs, ProgressTask converts FFmpeg's elapsed
 * time into a percentage of the activity's video duration.
 */
package app.ui.callbacks;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.ixviro.videoeditor.Activity.MusicTrimActivity;

public class MusicTrimFfmpegTask implements Runnable {
    public final MusicTrimActivity activity;
    public final String[] commandArgs;
    public final String outputPath;

    public MusicTrimFfmpegTask(MusicTrimActivity activity, String[] commandArgs, String outputPath) {
        this.activity = activity;
        this.commandArgs = commandArgs;
        this.outputPath = outputPath;
    }

    @Override
    public void run() {
        Config.resetStatistics();
        // Registered before execute so statistics from this run reach ProgressTask;
        // resetStatistics above clears earlier counters.
        Config.enableStatisticsCallback(new ProgressTask(this));

        int result = FFmpeg.execute(commandArgs);

        if (result == 0) {
            activity.runOnUiThread(new FfmpegCommandRunnable(this, outputPath));
        } else {
            this.activity.runOnUiThread(new ErrorDismissRunnable(this));
        }
    }

    /** Shows the command's progress as a percentage of the video. */
    public static class ProgressTask implements StatisticsCallback {
        public final MusicTrimFfmpegTask owner;

        public ProgressTask(MusicTrimFfmpegTask owner) {
            this.owner = owner;
        }

        @Override
        public void apply(Statistics statistics) {
            int totalMs = owner.activity.videoDurationMs;
            int progress = (statistics.getTime() * 100) / totalMs;

            // Percentages above 100, such as 103 when the encode time runs past videoDurationMs,
            // are dropped rather than shown.
            if (progress <= 100) {
                owner.activity.runOnUiThread(new MusicTrimProgressRunnable(this, progress));
            }
        }
    }
}
