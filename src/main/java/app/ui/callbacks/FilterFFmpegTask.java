/*
 * Runs an FFmpeg filter command for the video filter screen. run resets statistics, registers
 * FilterEncodeListener, blocks in FFmpeg.execute, then posts FilterProcessSuccessTask or
 * ProcessFailedTask to the UI thread. The listener turns each statistics update into a percentage
 * posted as FilterProgressRunnable.
 */
package app.ui.callbacks;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.ixviro.videoeditor.Activity.VideoFilterActivity;

public class FilterFFmpegTask implements Runnable {

    public final VideoFilterActivity activity;
    public final String[] args;

    public FilterFFmpegTask(VideoFilterActivity activity, String[] args) {
        this.activity = activity;
        this.args = args;
    }

    @Override
    public void run() {
        // Clears statistics left by an earlier run before the new callback is registered.
        Config.resetStatistics();
        Config.enableStatisticsCallback(new FilterEncodeListener(this));
        int rc = FFmpeg.execute(args);
        // Zero means success; any other return code leads to the failure task.
        if (rc == 0) {
            activity.runOnUiThread(new FilterProcessSuccessTask(this));
        } else {
            activity.runOnUiThread(new ProcessFailedTask(this));
        }

    }

    // reports the encoding progress as a percentage of the video duration
    public static final class FilterEncodeListener implements StatisticsCallback {

        public final FilterFFmpegTask task;

        public FilterEncodeListener(FilterFFmpegTask task) {
            this.task = task;
        }

        @Override
        public void apply(Statistics statistics) {
            VideoFilterActivity activity = task.activity;
            int totalTime = (int) activity.videoDuration;
            // Integer math truncates: a time of 15999 with videoDuration 60000 gives 26; results
            // above 100 are not posted.
            final int progress = statistics.getTime() * 100 / totalTime;
            if (progress <= 100) {
                activity.runOnUiThread(new FilterProgressRunnable(this, progress));
            }
        }
    }

}
