package app.ui.callbacks;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.ixviro.videoeditor.Activity.VideoTrimmerActivity;

/**
 * Runs the trim command built by VideoTrimTask off the UI thread. Progress and the result are posted
 * to the trimmer screen: on success the speed screen follows, on failure a toast.
 */
public class TrimFfmpegTask implements Runnable {
    public final VideoTrimmerActivity activity;
    public final int duration;
    public final String[] command;

    public TrimFfmpegTask(VideoTrimmerActivity activity, int duration, String[] command) {
        this.activity = activity;
        this.duration = duration;
        this.command = command;
    }

    @Override
    public void run() {
        Config.resetStatistics();
        Config.enableStatisticsCallback(new ProgressTask(this));
        if (FFmpeg.execute(command) == 0) {
            activity.runOnUiThread(new TrimSuccessRunnable(this));
        } else {
            activity.runOnUiThread(new ErrorToastRunnable(this));
        }
    }

    /** Shows the encoded time as a percentage of the trimmed length. */
    public static final class ProgressTask implements StatisticsCallback {
        public final TrimFfmpegTask owner;

        public ProgressTask(TrimFfmpegTask owner) {
            this.owner = owner;
        }

        @Override
        public void apply(Statistics statistics) {
            int progress = statistics.getTime() * 100 / owner.duration;
            if (progress <= 100) {
                owner.activity.runOnUiThread(new TrimProgressRunnable(this, progress));
            }
        }
    }
}
