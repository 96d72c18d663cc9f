package app.ui.callbacks;

import com.arthenica.mobileffmpeg.Config;
import com.ixviro.videoeditor.Activity.MusicTrimActivity;

import media.ffmpeg.CommandRunner;
import media.ffmpeg.EncodingStats;
import media.ffmpeg.ProgressCallback;

/**
 * Runs an encode command and posts progress, success or failure to the UI thread.
 */
public class MusicTrimEncodeTask implements Runnable {
    public final MusicTrimActivity activity;
    public final String[] commandArgs;

    public MusicTrimEncodeTask(MusicTrimActivity activity, String[] commandArgs) {
        this.activity = activity;
        this.commandArgs = commandArgs;
    }

    @Override
    public void run() {
        Config.a();
        Config.b_3 = new ProgressCallback() {
            @Override
            public void onStatistics(EncodingStats statistics) {
                int totalMs = activity.videoDurationMs;
                // Example: 30000 of 120000 ms gives 25. Results above 100 are skipped.
                // videoDurationMs must be non-zero.
                int progress = (statistics.time * 100) / totalMs;

                if (progress <= 100) {
                    activity.runOnUiThread(new ProgressUpdateTask(this, progress));
                }
            }
        };

        int result = CommandRunner.execute(commandArgs);

        // Only exit code 0 counts as success.
        if (result == 0) {
            activity.runOnUiThread(new MusicTrimSuccessTask(this));
        } else {
            activity.runOnUiThread(new MusicProcessFailedTask(this));
        }
    }
}
