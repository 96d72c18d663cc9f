package app.ui.callbacks;

import com.arthenica.mobileffmpeg.Config;
import com.ixviro.videoeditor.Activity.VideoFilterActivity;

import app.media.ffmpeg.EncodeStats;
import app.media.ffmpeg.EncodeStatsListener;
import app.media.ffmpeg.FFmpegCommand;

/**
 * Runs the filter command off the UI thread and posts the result back to it.
 */
public class FilterFFmpegTask implements Runnable {

    public final VideoFilterActivity activity;
    public final String[] args;

    public FilterFFmpegTask(VideoFilterActivity activity, String[] args) {
        this.activity = activity;
        this.args = args;
    }

    @Override
    public void run() {
        Config.a();
        // Single static slot: the most recently started task replaces any earlier listener.
        Config.b_3 = new FilterEncodeListener(this);
        int rc = FFmpegCommand.run(args);
        // Return code 0 counts as success; any other value takes the failure path.
        if (rc == 0) {
            activity.runOnUiThread(new FilterProcessSuccessTask(this));
        } else {
            activity.runOnUiThread(new ProcessFailedTask(this));
        }

    }

    // reports the encoding progress as a percentage of the video duration
    public static final class FilterEncodeListener implements EncodeStatsListener {

        public final FilterFFmpegTask task;

        public FilterEncodeListener(FilterFFmpegTask task) {
            this.task = task;
        }

        /**
         * Progress is time times 100 divided by duration, e.g. 1500 of 3000 gives 50.
         */
        @Override
        public void onStats(EncodeStats statics) {
            VideoFilterActivity activity = task.activity;
            int totalTime = (int) activity.videoDuration;
            final int progress = statics.time * 100 / totalTime;
            // Values above 100 are dropped, so the bar never passes full.
            if (progress <= 100) {
                activity.runOnUiThread(new ProgressUpdateRunnable3(this, progress));
            }
        }
    }

}
