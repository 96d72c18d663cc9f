/*
 * Builds and synchronously prepares a MediaPlayer for the trim screen's audio path on a background
 * thread, so prepare() does not block the UI.
 */
package app.editor.main.listeners;

import android.media.MediaPlayer;

import com.ixviro.videoeditor.Activity.MusicTrimActivity;
import com.sytenix.magicvdoedit.R;

/**
 * Prepares the trim screen's player on the song, off the UI thread.
 */
public class MusicTrimPrepareThread extends Thread {
    public final MusicTrimActivity activity;

    public MusicTrimPrepareThread(MusicTrimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(activity.audioPath);
            player.prepare();
            // The player is published only after prepare succeeds; on failure mediaPlayer keeps
            // its old value and the error is shown on the UI thread.
            activity.mediaPlayer = player;
        } catch (Exception e) {
            activity.runOnUiThread(() -> activity.showError(e, R.string.play_error));
        }
    }
}
