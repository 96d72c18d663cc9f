package app.ui.callbacks;

import com.ixviro.videoeditor.Activity.MusicTrimActivity;

import java.io.File;

/**
 * Writes the selected frames of the song to outPath off the UI thread, then hands the file to
 * MusicSaveTask (or the error to MusicTrimErrorRunnable) on the UI thread.
 */
public class MusicTrimmer extends Thread {
    public final MusicTrimActivity activity;
    public final String outPath;
    public final int startFrame;
    public final int endFrame;
    public final int duration;

    public MusicTrimmer(MusicTrimActivity activity, String outPath, int startFrame, int endFrame, int duration) {
        this.activity = activity;
        this.outPath = outPath;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.duration = duration;
    }

    @Override
    public void run() {
        File file = new File(outPath);
        try {
            activity.soundFile.writeFile(file, startFrame, endFrame - startFrame);
            activity.runOnUiThread(new MusicSaveTask(this, file.getName(), outPath, file, duration));
        } catch (Exception e) {
            activity.runOnUiThread(new MusicTrimErrorRunnable(this, e.getMessage(), e));
        }
    }
}
