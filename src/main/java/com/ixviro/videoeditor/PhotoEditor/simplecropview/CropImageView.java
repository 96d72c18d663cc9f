/*
 * Lays a bitmap out, centred in the view, through one matrix built from angle, scale and the
 * flips, and keeps a crop frame in view coordinates over the mapped image bounds. setupLayout runs
 * on each size change and each new bitmap: it recomputes the fitted scale and resets the frame.
 * Changing the crop mode or ratio also resets the frame. Rotation is handed to a
 * CropAnimationUpdater with the start, change and final values of angle and scale. Cropping maps
 * the frame back to pixels of a rotated, mirrored copy of the bitmap.
 */
package com.ixviro.videoeditor.PhotoEditor.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import app.crop.CropAnimationUpdater;
import app.crop.anim.CropAnimator;
import app.crop.log.CropLogger;

/**
 * Shows a picture (turned by angle, then mirrored by flipX/flipY = -1, fitted by scale) under a
 * crop frame: free, or held to a ratio. Corners resize the frame, the inside moves it;
 * getCroppedBitmap cuts the frame out of the turned and mirrored picture at its own resolution.
 */
public class CropImageView extends ImageView {
    public enum CropMode { FREE, CUSTOM }

    public enum RotateDegrees {
        ROTATE_90D(90);

        public final int value;

        RotateDegrees(int value) {
            this.value = value;
        }
    }

    /**
     * Degrees of rotation. rotateImage adds to it without wrapping, and only setImageBitmap resets
     * it.
     */
    public float angle;
    /**
     * View pixels per bitmap pixel, as computed by fitScale.
     */
    public float scale = 1f;
    /**
     * Holds 1 or -1; -1 mirrors the picture on that axis after rotation.
     */
    public int flipX = 1;
    public int flipY = 1;
    /**
     * While true, rotateImage does nothing, onDraw shows only the picture, and onTouchEvent
     * ignores touches.
     */
    public boolean rotating;
    /** Not kept across a layout: each layout puts a new frame on the picture. */
    public RectF initialFrameRect;
    /**
     * The last size passed to setupLayout. setImageBitmap reuses it, so a bitmap set before the
     * first layout is laid out by onSizeChanged.
     */
    public int viewWidth, viewHeight;
    private Bitmap bitmap;
    private CropMode cropMode = CropMode.FREE;
    private int ratioX = 1, ratioY = 1;
    private final Matrix matrix = new Matrix();
    private final RectF imageRect = new RectF();
    private RectF frameRect = new RectF();
    /**
     * Index of the corner being dragged, in the order used by corners(), or -1 for none.
     */
    private int touchedCorner = -1;
    private boolean movingFrame;
    private float lastX, lastY;
    private final float handleRadius, minFrameSize;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        handleRadius = 24 * density;
        minFrameSize = 40 * density;
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * density);
        // Translucent black laid over the image outside the frame.
        dimPaint.setColor(0xAA000000);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        angle = 0;
        flipX = flipY = 1;
        setupLayout(viewWidth, viewHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setupLayout(w, h);
    }

    /** Fits the picture to the view at the current angle and puts the frame on it. */
    public void setupLayout(int viewWidth, int viewHeight) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        // Without a bitmap or a size there is nothing to fit, but the size is still stored for
        // later.
        if (bitmap == null || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        scale = fitScale(angle);
        applyTransform();
        frameRect = frameFor(imageRect);
        invalidate();
    }

    private float fitScale(float degrees) {
        // Odd multiples of 90 degrees turn the picture on its side, so width and height swap.
        // Example: a 4000x3000 bitmap at 90 degrees in a 1080x1920 view fits as 3000x4000, with
        // scale min(0.36, 0.48) = 0.36.
        boolean sideways = Math.round(degrees / 90) % 2 != 0;
        float w = sideways ? bitmap.getHeight() : bitmap.getWidth();
        float h = sideways ? bitmap.getWidth() : bitmap.getHeight();
        return Math.min(viewWidth / w, viewHeight / h);
    }

    /** Rebuilds the picture's matrix from angle, scale and the flips. */
    public void applyTransform() {
        if (bitmap == null) {
            return;
        }
        matrix.reset();
        // Each post call applies after the previous one. The bitmap's centre moves to the origin,
        // is scaled, rotated and mirrored about that point, and is then moved to the view centre.
        matrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        matrix.postScale(scale, scale);
        matrix.postRotate(angle);
        matrix.postScale(flipX, flipY);
        matrix.postTranslate(viewWidth / 2f, viewHeight / 2f);
        // imageRect becomes the axis-aligned box of the transformed bitmap in view coordinates. At
        // multiples of 90 degrees this is exactly the picture.
        imageRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(imageRect);
    }

    private RectF frameFor(RectF image) {
        if (cropMode == CropMode.FREE) {
            return new RectF(image);
        }
        float ratio = ratioX / (float) ratioY;
        float w = image.width(), h = image.height();
        // The side that is too long for the ratio is shortened and the result is centred. Example:
        // a 1000x500 image at 1:1 gives a 500x500 frame.
        if (w / h > ratio) {
            w = h * ratio;
        } else {
            h = w / ratio;
        }
        return new RectF(image.centerX() - w / 2, image.centerY() - h / 2, image.centerX() + w / 2, image.centerY() + h / 2);
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        resetFrame();
    }

    public void setCustomRatio(int x, int y) {
        ratioX = x;
        ratioY = y;
        setCropMode(CropMode.CUSTOM);
    }

    private void resetFrame() {
        if (bitmap != null && viewWidth > 0) {
            frameRect = frameFor(imageRect);
            invalidate();
        }
    }

    /** Turns the picture by degrees (animated); the frame starts again on the turned picture. */
    public void rotateImage(RotateDegrees degrees) {
        if (bitmap == null || rotating) {
            return;
        }
        float newAngle = angle + degrees.value;
        float newScale = fitScale(newAngle);
        CropAnimator animator = new CropAnimator(new DecelerateInterpolator());
        animator.callback = new CropAnimationUpdater(this, angle, newAngle - angle, scale, newScale - scale, newAngle, newScale);
        animator.animate(300);
    }

    /** The part of the turned and mirrored picture under the frame. */
    public Bitmap getCroppedBitmap() {
        Matrix turn = new Matrix();
        turn.postRotate(angle);
        turn.postScale(flipX, flipY);
        Bitmap turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), turn, true);
        // Picture pixels per view pixel, taken from the widths and used for both axes. Example: a
        // turned picture 3000 px wide, shown 1080 px wide, gives about 2.78.
        float toPicture = turned.getWidth() / imageRect.width();
        // Offsets are clamped at 0 and sizes to what remains of the picture, so rounding cannot
        // carry the cut past the picture's edges.
        int x = Math.max(0, Math.round((frameRect.left - imageRect.left) * toPicture));
        int y = Math.max(0, Math.round((frameRect.top - imageRect.top) * toPicture));
        int w = Math.min(turned.getWidth() - x, Math.round(frameRect.width() * toPicture));
        int h = Math.min(turned.getHeight() - y, Math.round(frameRect.height() * toPicture));
        CropLogger.log("crop " + x + "," + y + " " + w + "x" + h + " of " + turned.getWidth() + "x" + turned.getHeight());
        return Bitmap.createBitmap(turned, x, y, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (rotating) {
            return;
        }
        canvas.save();
        // DIFFERENCE clips the frame out, so only the image outside it is dimmed. restore drops
        // the clip before the outline is drawn.
        canvas.clipRect(frameRect, Region.Op.DIFFERENCE);
        canvas.drawRect(imageRect, dimPaint);
        canvas.restore();
        framePaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(frameRect, framePaint);
        framePaint.setStyle(Paint.Style.FILL);
        float[] corners = corners();
        // Handle dots are drawn at a third of the touch radius, so the grab area is larger than
        // the dot.
        for (int i = 0; i < 8; i += 2) {
            canvas.drawCircle(corners[i], corners[i + 1], handleRadius / 3, framePaint);
        }
    }

    /** Left-top, right-top, left-bottom, right-bottom. */
    private float[] corners() {
        RectF f = frameRect;
        return new float[]{f.left, f.top, f.right, f.top, f.left, f.bottom, f.right, f.bottom};
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || rotating) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchedCorner = -1;
                float[] corners = corners();
                // All four corners are checked and the last one within reach wins. This decides
                // which corner is taken when the frame is small enough for handles to overlap.
                for (int i = 0; i < 4; i++) {
                    if (Math.hypot(x - corners[2 * i], y - corners[2 * i + 1]) <= handleRadius) {
                        touchedCorner = i;
                    }
                }
                // A drag that starts inside the frame but not on a handle moves the whole frame.
                movingFrame = touchedCorner < 0 && frameRect.contains(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchedCorner >= 0) {
                    resize(touchedCorner, x, y);
                } else if (movingFrame) {
                    // The step is clamped so the frame stays on the picture. dx lies between the
                    // gap on the left (zero or negative) and the gap on the right (zero or
                    // positive); dy works the same way.
                    float dx = Math.max(imageRect.left - frameRect.left, Math.min(imageRect.right - frameRect.right, x - lastX));
                    float dy = Math.max(imageRect.top - frameRect.top, Math.min(imageRect.bottom - frameRect.bottom, y - lastY));
                    frameRect.offset(dx, dy);
                }
                invalidate();
                break;
            // Up, cancel and any other action end the gesture.
            default:
                touchedCorner = -1;
                movingFrame = false;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    /** Moves one corner to (x, y) within the picture; the opposite corner stays. */
    private void resize(int corner, float x, float y) {
        // Corner indices follow corners(): 0 and 2 are on the left, 0 and 1 are on the top.
        boolean left = corner == 0 || corner == 2, top = corner == 0 || corner == 1;
        float anchorX = left ? frameRect.right : frameRect.left;
        float anchorY = top ? frameRect.bottom : frameRect.top;
        // The finger is clamped to the picture, and each side is held to at least minFrameSize.
        float w = Math.max(minFrameSize, Math.abs(Math.max(imageRect.left, Math.min(imageRect.right, x)) - anchorX));
        float h = Math.max(minFrameSize, Math.abs(Math.max(imageRect.top, Math.min(imageRect.bottom, y)) - anchorY));
        if (cropMode == CropMode.CUSTOM) {
            float ratio = ratioX / (float) ratioY;
            // In CUSTOM mode the side that is too long for the ratio is shortened, so the frame
            // can only shrink to fit. Example: w 300 and h 200 at 1:1 become 200x200.
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        // The anchor corner stays put, and the frame extends from it toward the dragged corner.
        frameRect.set(left ? anchorX - w : anchorX, top ? anchorY - h : anchorY, left ? anchorX : anchorX + w, top ? anchorY : anchorY + h);
    }
}
