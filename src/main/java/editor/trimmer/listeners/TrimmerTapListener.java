/*
 * Toggles trimmer playback on a single tap. onSingleTapConfirmed fires only after the gesture
 * detector has ruled out a double tap, and returning true marks the tap as consumed.
 */
package editor.trimmer.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ixviro.videoeditor.view.K4LVideoTrimmerNew;

/**
 * Trimmer Tap Listener
 */

public class TrimmerTapListener extends GestureDetector.SimpleOnGestureListener {

    public final K4LVideoTrimmerNew trimmer;

    public TrimmerTapListener(K4LVideoTrimmerNew trimmer) {
        this.trimmer = trimmer;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        trimmer.togglePlayback();
        return true;
    }
}
