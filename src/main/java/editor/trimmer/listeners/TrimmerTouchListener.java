/*
 * Passes every touch on the view to the gesture detector.
 */
package editor.trimmer.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.ixviro.videoeditor.view.K4LVideoTrimmerNew;

/**
 * Trimmer Touch Listener
 */

public class TrimmerTouchListener implements View.OnTouchListener {
    public final GestureDetector detector;

    public TrimmerTouchListener(K4LVideoTrimmerNew trimmer, GestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        detector.onTouchEvent(event);

        // Returning true claims the whole gesture from ACTION_DOWN on, so the detector gets the
        // later events it needs to recognise taps, and the view's own touch handling is bypassed.
        return true;
    }
}
