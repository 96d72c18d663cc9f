/*
 * Handles a MediaPlayer error for the trimmer. When a trim listener is set, it closes the
 * activity's dialog and shows a toast on the UI thread with the error's what code.
 */
package editor.trimmer.listeners;

import android.media.MediaPlayer;

import com.ixviro.videoeditor.Activity.VideoTrimmerActivity;
import com.ixviro.videoeditor.view.K4LVideoTrimmerNew;

import app.ui.callbacks.TrimErrorToast;

public class SecondaryPlaybackErrorListener implements MediaPlayer.OnErrorListener {

    public final K4LVideoTrimmerNew trimmer;

    public SecondaryPlaybackErrorListener(K4LVideoTrimmerNew trimmer) {
        this.trimmer = trimmer;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (trimmer.onTrimListener != null) {
            // The trim listener must be a VideoTrimmerActivity, or this cast throws.
            VideoTrimmerActivity activity = (VideoTrimmerActivity) trimmer.onTrimListener;
            activity.dialog.dismiss();
            activity.runOnUiThread(new TrimErrorToast(activity, "Something went wrong reason : " + what));
        }
        // Returning false marks the error as unhandled, so MediaPlayer goes on to call its
        // completion listener.
        return false;
    }
}
