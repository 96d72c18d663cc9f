package app.editor.main.listeners;

import com.ixviro.videoeditor.Activity.MusicTrimActivity;

import java.io.IOException;

import app.editor.main.audio.SoundFile;
import app.ui.callbacks.ErrorTask;
import app.ui.callbacks.ErrorToastTask;
import app.ui.callbacks.MusicTrimProgressListener;
import app.ui.callbacks.ReadErrorTask;

/**
 * Reads the song for the waveform, off the UI thread; the result or the error goes back to the
 * trim screen. A load the user cancelled closes the screen.
 */
public class MusicTrimLoadThread extends Thread {
    public final MusicTrimActivity activity;
    public final MusicTrimProgressListener listener;

    public MusicTrimLoadThread(MusicTrimActivity activity, MusicTrimProgressListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            activity.soundFile = SoundFile.create(activity.audioPath, listener);
            if (!activity.isActive) {
                activity.finish();
            } else if (activity.soundFile == null) {
                activity.runOnUiThread(new ErrorToastTask(this, "Unsupported audio file"));
            } else {
                activity.runOnUiThread(activity::onSoundFileLoaded);
            }
        } catch (IOException e) {
            activity.runOnUiThread(new ReadErrorTask(this, e));
        } catch (Exception e) {
            activity.runOnUiThread(new ErrorTask(this, e));
        }
    }
}
