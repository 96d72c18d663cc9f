/*
 * Calls the trimmer's startPlayback each time the MediaPlayer finishes playing. MediaPlayer also
 * reports completion after an error that an error listener leaves unhandled.
 */
package editor.trimmer.listeners;

import android.media.MediaPlayer;

import com.ixviro.videoeditor.view.K4LVideoTrimmerNew;

/**
 * Trimmer Completion Listener
 */

public class TrimmerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final K4LVideoTrimmerNew trimmer;

    public TrimmerCompletionListener(K4LVideoTrimmerNew trimmer) {
        this.trimmer = trimmer;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        trimmer.startPlayback();
    }
}
