/*
 * Runs an FFmpeg command for VideoTextActivity synchronously on the calling thread and posts the
 * outcome to the UI thread. TextTaskFinisher is posted on return code 0 and TextTaskFailureHandler
 * otherwise. TextProgressListener is an inner class, so it reads the enclosing activity directly
 * and forwards percentages through TextProgressUpdater.
 */
package app.ui.callbacks;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.ixviro.videoeditor.Activity.VideoTextActivity;

public class VideoTextFfmpegTask implements Runnable {
    public final VideoTextActivity activity;
    public final String[] commandArgs;

    public VideoTextFfmpegTask(VideoTextActivity activity, String[] commandArgs) {
        this.activity = activity;
        this.commandArgs = commandArgs;
    }

    @Override
    public void run() {
        Config.resetStatistics();
        // Config holds one callback, so only the last installed listener gets statistics. It
        // must be set before execute.
        Config.enableStatisticsCallback(new TextProgressListener());

        int result = FFmpeg.execute(commandArgs);

        if (result == 0) {
            activity.runOnUiThread(new TextTaskFinisher(this));
        } else {
            activity.runOnUiThread(new TextTaskFailureHandler(this));
        }
    }

    /** Forwards FFmpeg progress to the activity's progress views. */
    public final class TextProgressListener implements StatisticsCallback {
        /**
         * Exposes the enclosing task so TextProgressUpdater can reach the activity as
         * owner.task.activity.
         */
        public final VideoTextFfmpegTask task = VideoTextFfmpegTask.this;

        @Override
        public void apply(Statistics statistics) {
            int totalDuration = (int) activity.videoDuration;
            // videoDuration is cast to int first: 30000 ms elapsed of 120000 gives 25, and results
            // over 100 are skipped.
            int progress = (statistics.getTime() * 100) / totalDuration;
            if (progress <= 100) {
                activity.runOnUiThread(new TextProgressUpdater(this, progress));
            }
        }
    }
}
