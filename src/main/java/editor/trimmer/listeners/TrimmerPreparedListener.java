/*
 * Forwards the MediaPlayer's prepared event, with the player, to the trimmer's onVideoPrepared and
 * does nothing else.
 */
package editor.trimmer.listeners;

import android.media.MediaPlayer;

import com.ixviro.videoeditor.view.K4LVideoTrimmerNew;

/**
 * Trimmer Prepared Listener
 */

public class TrimmerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final K4LVideoTrimmerNew trimmer;

    public TrimmerPreparedListener(K4LVideoTrimmerNew trimmer) {
        this.trimmer = trimmer;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        trimmer.onVideoPrepared(mediaPlayer);
    }
}
