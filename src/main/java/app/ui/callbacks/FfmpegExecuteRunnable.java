package app.ui.callbacks;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.ixviro.videoeditor.Activity.VideoEditorActivity;

/**
 * Runnable executed on a background thread to run the FFMpeg command.
 *
 * <p>This will set a listener for FFMpeg statistics and update the progress UI
 * in the activity, then execute the FFMpeg command. If the execution succeeds,
 * {@link VideoCleanupRunnable} is posted to the UI thread;
 * otherwise {@link VideoDeleteRunnable} is posted to the UI thread.
 */
public class FfmpegExecuteRunnable implements Runnable {
    public final VideoEditorActivity activity;
    public final int maxProgress;
    public final String[] commands;

    public FfmpegExecuteRunnable(VideoEditorActivity activity, int maxProgress, String[] commands) {
        this.activity = activity;
        this.maxProgress = maxProgress;
        this.commands = commands;
    }

    @Override
    public void run() {
        Config.resetStatistics();
        Config.enableStatisticsCallback(new ProgressCallback());
        if (FFmpeg.execute(commands) == 0) {
            activity.runOnUiThread(new VideoCleanupRunnable(this));
        } else {
            activity.runOnUiThread(new VideoDeleteRunnable(this));
        }
    }

    /** Posts the encoded time as a percentage of the video's duration. */
    public final class ProgressCallback implements StatisticsCallback {
        public final FfmpegExecuteRunnable outer = FfmpegExecuteRunnable.this;

            @Override
            public void apply(Statistics statistics) {
                int time = statistics.getTime();
                // Integer percent: time 3000 with maxProgress 12000 gives 25. maxProgress must be
                // nonzero, and 100 * time overflows int above about 21.4 million.
                int progress = (100 * time) / maxProgress;
                // Values over 100 are skipped, not clamped, so the UI never shows more than full.
                if (progress <= 100) {
                    activity.runOnUiThread(new ProgressTextUpdater(this, progress));
                }
            }
    }
}
