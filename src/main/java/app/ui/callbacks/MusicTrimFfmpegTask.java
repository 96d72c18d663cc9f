package app.ui.callbacks;

import android.app.Activity;

import com.arthenica.mobileffmpeg.Config;
import com.ixviro.videoeditor.Activity.MusicTrimActivity;

import media.ffmpeg.CommandRunner;
import media.ffmpeg.EncodingStats;
import media.ffmpeg.ProgressCallback;

/**
 * Runs a trim command and reports percent progress. On success, passes outputPath to a UI-thread
 * task.
 */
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
        Config.a();
        // Installed before execute so this run's statistics reach it. The slot is static and
        // shared with other tasks.
        Config.b_3 = new ProgressCallback() {
            @Override
            public void onStatistics(EncodingStats statistics) {
                int totalMs = activity.videoDurationMs;
                // Example: time 15000 of 60000 ms gives 25. Values over 100 are ignored.
                // videoDurationMs must be non-zero.
                int progress = (statistics.time * 100) / totalMs;

                if (progress <= 100) {
                    activity.runOnUiThread(new ProgressUpdateRunnable2(this, progress));
                }
            }
        };

        int result = CommandRunner.execute(commandArgs);

        if (result == 0) {
            Activity activity = this.activity;
            String outputPath = this.outputPath;
            activity.runOnUiThread(new FfmpegCommandRunnable(this, outputPath));
        } else {
            this.activity.runOnUiThread(new ErrorDismissRunnable(this));
        }
    }
}
