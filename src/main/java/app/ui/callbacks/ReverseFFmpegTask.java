/*
 * Runs an FFmpeg reverse command for the video reverse screen. run resets statistics, registers
 * ReverseEncodeListener, blocks in FFmpeg.execute, then posts ReverseFinishTask or RetryVideoTask
 * to the UI thread. The listener turns each statistics update into a percentage posted as
 * ReverseProgressTask.
 */
package app.ui.callbacks;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.ixviro.videoeditor.Activity.VideoReverseActivity;

public class ReverseFFmpegTask implements Runnable {

    public final VideoReverseActivity activity;
    public final String[] args;

    public ReverseFFmpegTask(VideoReverseActivity activity, String[] args) {
        this.activity = activity;
        this.args = args;
    }

    @Override
    public void run() {
        // Clears statistics left by an earlier run before the new callback is registered.
        Config.resetStatistics();
        Config.enableStatisticsCallback(new ReverseEncodeListener(this));
        int rc = FFmpeg.execute(args);
        // Zero means success; any other return code leads to the retry task.
        if (rc == 0) {
            activity.runOnUiThread(new ReverseFinishTask(this));
        } else {
            activity.runOnUiThread(new RetryVideoTask(this));
        }
    }

    // reports the encoding progress as a percentage of the video duration
    public static final class ReverseEncodeListener implements StatisticsCallback {

        public final ReverseFFmpegTask task;

        public ReverseEncodeListener(ReverseFFmpegTask task) {
            this.task = task;
        }

        @Override
        public void apply(Statistics statistics) {
            VideoReverseActivity activity = task.activity;
            int totalTime = (int) activity.videoDuration;
            // Integer math truncates: a time of 7500 with videoDuration 30000 gives 25, and 29999
            // gives 99; results above 100 are not posted.
            final int progress = statistics.getTime() * 100 / totalTime;
            if (progress <= 100) {
                activity.runOnUiThread(new ReverseProgressTask(this, progress));
            }
        }
    }

}
