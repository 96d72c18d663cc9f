package app.ui.callbacks;

import com.arthenica.mobileffmpeg.Config;
import com.ixviro.videoeditor.Activity.VideoTextActivity;

import media.ffmpeg.CommandRunner;
import media.ffmpeg.EncodingStats;
import media.ffmpeg.ProgressCallback;

/**
 * Runs an FFmpeg command and posts progress and the result to the UI thread.
 */
public class VideoTextFfmpegTask implements Runnable {
    public final VideoTextActivity activity;
    public final String[] commandArgs;

    public VideoTextFfmpegTask(VideoTextActivity activity, String[] commandArgs) {
        this.activity = activity;
        this.commandArgs = commandArgs;
    }

    @Override
    public void run() {
        Config.a();
        // Config.b_3 is one static slot, so only the last installed listener gets statistics. It
        // must be set before execute.
        Config.b_3 = new TextProgressListener();

        int result = CommandRunner.execute(commandArgs);

        // Only exit code 0 counts as success. Any other code goes to the failure handler.
        if (result == 0) {
            activity.runOnUiThread(new TextTaskFinisher(this));
        } else {
            activity.runOnUiThread(new TextTaskFailureHandler(this));
        }
    }

    /** Forwards FFmpeg progress to the activity's progress views. */
    public final class TextProgressListener implements ProgressCallback {
        public final VideoTextFfmpegTask task = VideoTextFfmpegTask.this;

        @Override
        public void onStatistics(EncodingStats statistics) {
            int totalDuration = (int) activity.videoDuration;
            // Example: time 4500 of 9000 gives 50. Values above 100 are dropped. videoDuration
            // must be non-zero.
            int progress = (statistics.time * 100) / totalDuration;
            if (progress <= 100) {
                activity.runOnUiThread(new ProgressUpdater(this, progress));
            }
        }
    }
}
