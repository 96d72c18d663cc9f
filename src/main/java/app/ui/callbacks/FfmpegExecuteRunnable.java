package app.ui.callbacks;

import com.arthenica.mobileffmpeg.Config;
import com.ixviro.videoeditor.Activity.VideoEditorActivity;

/**
 * Runnable executed on a background thread to run the FFMpeg command.
 *
 * <p>This will set a listener for FFMpeg statistics and update the progress UI
 * in the activity, then execute the FFMpeg command. If the execution succeeds,
 * {@link FfmpegSuccessRunnable} is posted to the UI thread;
 * otherwise {@link FfmpegFailureRunnable} is posted to the UI thread.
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
        Config.a();
        Config.b_3 = new k.f.a.e_2() {
            @Override
            public void a(k.f.a.d_2 statistics) {
                int time = statistics.e;
                // Integer percent: time 3000 with maxProgress 12000 gives 25. maxProgress must be
                // nonzero, and 100 * time overflows int above about 21.4 million.
                int progress = (100 * time) / maxProgress;
                // Values over 100 are skipped, not clamped, so the UI never shows more than full.
                if (progress <= 100) {
                    activity.runOnUiThread(new ProgressTextUpdater(this, progress));
                }
            }
        };
        if (k.f.a.a.a(commands) == 0) {
            activity.runOnUiThread(new FfmpegSuccessRunnable(this));
        } else {
            activity.runOnUiThread(new FfmpegFailureRunnable(this));
        }
    }
}
