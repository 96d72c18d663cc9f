/*
 * Shows one sticker inside a frame child and handles all of its touches itself:
 * onInterceptTouchEvent claims every event. onTouchEvent then hit-tests the delete handle, the
 * scale handle and the frame body by mapping the touch into the frame's untransformed coordinates.
 * The mode chosen at touch-down drives each move: dragging adds finger travel to the frame's
 * translation. The scale handle instead sets scale and rotation from the finger's distance and
 * angle around the frame's centre. Touching a part shows the handles, and hideControls hides them
 * again.
 */
package com.ixviro.videoeditor.Stricker;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sytenix.magicvdoedit.R;

import editor.utils.EditorHelper;

/**
 * A sticker over the video, moved with one finger: dragging the sticker moves it, dragging the scale
 * handle scales and turns it about its centre, tapping the delete handle removes it. It fills its
 * parent, and touches outside the sticker go on to the views below.
 */
public class ClgSingleFingerView extends FrameLayout {
    public View frame;
    public ImageView image;
    public View deleteIcon;
    public View scaleIcon;
    /**
     * 0 for no gesture, 1 for moving the frame, 2 for scaling and turning it from the handle.
     */
    private int mode;
    private float lastX, lastY;
    /**
     * Values captured at touch-down on the scale handle; each move is measured against them rather
     * than against the previous move.
     */
    private float startDistance, startAngle, startScale, startRotation;

    public ClgSingleFingerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout must contain these four ids. hits compares the handles in frame coordinates,
        // so they are expected to be direct children of the frame.
        frame = findViewById(R.id.stickerFrame);
        image = findViewById(R.id.stickerImage);
        deleteIcon = findViewById(R.id.stickerDelete);
        scaleIcon = findViewById(R.id.stickerScale);
    }

    public void setDrawable(Drawable drawable) {
        image.setImageDrawable(drawable);
    }

    /** Hides the handles and the border, as before the overlay is captured. */
    public void hideControls() {
        deleteIcon.setVisibility(INVISIBLE);
        scaleIcon.setVisibility(INVISIBLE);
        image.setActivated(false);
    }

    private void showControls() {
        deleteIcon.setVisibility(VISIBLE);
        scaleIcon.setVisibility(VISIBLE);
        image.setActivated(true);
    }

    /** The touch point in the untransformed coordinates of the sticker frame. */
    private float[] toFrame(float x, float y) {
        Matrix inverse = new Matrix();
        // The frame's matrix holds its translation, scale and rotation relative to its layout
        // position. Subtracting left and top and then applying the inverse undoes them, so a touch
        // on a corner of a turned, scaled frame maps back to that corner of the plain frame.
        frame.getMatrix().invert(inverse);
        float[] point = {x - frame.getLeft(), y - frame.getTop()};
        inverse.mapPoints(point);
        return point;
    }

    /**
     * Bounds test in the coordinates of the child's parent, so the point must be in frame
     * coordinates and the child must be a direct child of frame.
     */
    private static boolean hits(View child, float[] point) {
        return point[0] >= child.getLeft() && point[0] <= child.getRight()
                && point[1] >= child.getTop() && point[1] <= child.getBottom();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Claiming every event stops the handles from consuming touches themselves, so all hit
        // testing happens in onTouchEvent.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        // Screen centre of the frame, from its layout plus translation. Scale and rotation are
        // left out because with the default pivot they turn about this centre.
        float centerX = frame.getLeft() + frame.getWidth() / 2f + frame.getTranslationX();
        float centerY = frame.getTop() + frame.getHeight() / 2f + frame.getTranslationY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] point = toFrame(x, y);
                // While the handles are hidden, a tap on them counts only if it falls inside the
                // frame body.
                boolean controls = deleteIcon.getVisibility() == VISIBLE;
                if (controls && hits(deleteIcon, point)) {
                    remove();
                    return true;
                }
                if (controls && hits(scaleIcon, point)) {
                    mode = 2;
                    startDistance = (float) Math.hypot(x - centerX, y - centerY);
                    startAngle = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
                    startScale = frame.getScaleX();
                    startRotation = frame.getRotation();
                } else if (point[0] >= 0 && point[0] <= frame.getWidth() && point[1] >= 0 && point[1] <= frame.getHeight()) {
                    mode = 1;
                } else {
                    // Returning false on a touch-down outside the sticker lets the gesture go to
                    // the views below, and the handles stay as they were.
                    return false;
                }
                lastX = x;
                lastY = y;
                showControls();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    frame.setTranslationX(frame.getTranslationX() + x - lastX);
                    frame.setTranslationY(frame.getTranslationY() + y - lastY);
                } else if (mode == 2 && startDistance > 0) {
                    float scale = startScale * (float) Math.hypot(x - centerX, y - centerY) / startDistance;
                    frame.setScaleX(scale);
                    frame.setScaleY(scale);
                    frame.setRotation(startRotation + (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX)) - startAngle);
                }
                lastX = x;
                lastY = y;
                return true;
            default:
                // Up, cancel and any other action end the gesture.
                mode = 0;
                return true;
        }
    }

    /** Takes the sticker off the screen and out of the editor's sticker list. */
    private void remove() {
        ((android.view.ViewGroup) getParent()).removeView(this);
        // Entries are matched by identity with this view, so only entries for this sticker are
        // removed.
        EditorHelper.videoItems.removeIf(item -> item.stickerView == this);
    }
}
