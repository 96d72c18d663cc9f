/*
 * Turns drags on a sticker's corner handle into a combined scale and rotation about the sticker's
 * centre. onActionDown must come first, because it sets the last touch point that each
 * onActionMove compares against and then replaces. Each move changes the sticker's matrix by the
 * ratio of distances and the difference of angles from the centre, then redraws. onActionUp
 * reports the finished zoom to the view's listener when both it and a handled sticker exist.
 */
package app.photo.editor.ui.sticker.core.icon;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.ixviro.videoeditor.PhotoEditor.photoeditor.PhotoEditorView;

import app.photo.editor.ui.sticker.core.Sticker;

/**
 * Zoom-and-rotate handle: dragging it scales and turns the selected sticker about its centre.
 */
public class IconEventHandler {
    /**
     * The previous touch point in view coordinates; each move measures against it.
     */
    private float lastX, lastY;

    public void onActionDown(PhotoEditorView view, MotionEvent event) {
        lastX = event.getX();
        lastY = event.getY();
    }

    public void onActionMove(PhotoEditorView view, MotionEvent event) {
        Sticker sticker = view.handlingSticker;
        if (sticker == null) {
            return;
        }
        PointF c = view.centerOf(sticker);
        double before = Math.hypot(lastX - c.x, lastY - c.y);
        double after = Math.hypot(event.getX() - c.x, event.getY() - c.y);
        // A zero start distance would divide by zero, so no transform is applied; the point still
        // advances. For example, with the centre at (0,0), a drag from (50,0) to (0,100) gives
        // before 50 and after 100, so the scale is 2, and the angles 0° and 90° give a turn of 90.
        if (before > 0) {
            float turn = (float) Math.toDegrees(Math.atan2(event.getY() - c.y, event.getX() - c.x)
                    - Math.atan2(lastY - c.y, lastX - c.x));
            sticker.matrix.postScale((float) (after / before), (float) (after / before), c.x, c.y);
            sticker.matrix.postRotate(turn, c.x, c.y);
        }
        lastX = event.getX();
        lastY = event.getY();
        view.invalidate();
    }

    public void onActionUp(PhotoEditorView view, MotionEvent event) {
        if (view.handlingSticker != null && view.stickerOperationListener != null) {
            view.stickerOperationListener.onStickerZoomFinished(view.handlingSticker);
        }
    }
}
