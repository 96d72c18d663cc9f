/*
 * Stacks a plain ImageView holding the original bitmap beneath the GPU image view that renders
 * filters. dispatchDraw then draws the stickers on top, plus the selected sticker's outline and
 * handle icons. Each sticker's matrix maps its own width-by-height box into view coordinates: hit
 * tests invert that matrix, and handles sit at its mapped corners. A single-finger touch state
 * machine picks a mode on the down event and routes later moves and ups by that mode. Events go to
 * stickerOperationListener, or to a new StickerListenerAdapter when none is set.
 */
package com.ixviro.videoeditor.PhotoEditor.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.wysaid.view.ImageGLSurfaceView;

import java.util.ArrayList;
import java.util.List;

import app.beauty.photo.editor.tools.BitmapCallback;
import app.photo.editor.ui.sticker.core.IconItem;
import app.photo.editor.ui.sticker.core.Sticker;
import app.photo.editor.ui.sticker.core.StickerListener;

/**
 * The photo being edited: the original picture (shown while comparing) under the engine's view
 * (the filtered result), with stickers drawn on top. A touch on a sticker selects and drags it, a
 * second quick touch edits it; a touch on a handle of the selected sticker deletes or zooms it;
 * other touches are reported as onTouchDown/Move/Up (with a circle at the finger if asked for).
 */
public class PhotoEditorView extends RelativeLayout {
    /**
     * Modes chosen on ACTION_DOWN: NONE when the touch hit nothing, DRAG when it hit a sticker,
     * ICON when it hit a handle of the selected sticker.
     */
    private static final int NONE = 0, DRAG = 1, ICON = 2;

    public final ImageGLSurfaceView glSurfaceView;
    public final ImageView sourceImageView;
    public Bitmap sourceBitmap;
    /**
     * When true, touches go to the default View handling, so stickers can be neither selected nor
     * moved.
     */
    public boolean locked;
    /**
     * When true, a dragged sticker's centre is kept inside the view.
     */
    public boolean constrained;
    public StickerListener.Callback stickerOperationListener;
    public Sticker handlingSticker;
    /**
     * Holds the last non-null selection. setHandlingSticker(null) clears handlingSticker but
     * leaves this field as it was.
     */
    public Sticker lastHandlingSticker;
    /**
     * List order is drawing order: later entries are drawn on top, and findSticker tests them
     * first.
     */
    public final List<Sticker> stickers = new ArrayList<>();
    private List<IconItem> icons = new ArrayList<>();
    private IconItem currentIcon;
    private int mode;
    private float lastX, lastY;
    private long lastDownTime;
    private boolean touching, drawCirclePoint;
    private int circleRadius;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Handle radius, 14 dp converted to pixels. It sets both the icon size and the hit distance
     * for handles.
     */
    private final float iconRadius;

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sourceImageView = new ImageView(context);
        addView(sourceImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        glSurfaceView = new ImageGLSurfaceView(context, null);
        // Children are drawn in the order they are added, so the GL view sits above the ImageView.
        addView(glSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        iconRadius = 14 * getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2);
    }

    public ImageGLSurfaceView getGLSurfaceView() {
        return glSurfaceView;
    }

    /** Shows bitmap as the picture to edit (in the engine once its surface exists). */
    public void setImageSource(Bitmap bitmap) {
        sourceBitmap = bitmap;
        sourceImageView.setImageBitmap(bitmap);
        // If the engine has no image handler yet, the bitmap is handed over from the
        // surface-created callback instead.
        if (glSurfaceView.getImageHandler() != null) {
            glSurfaceView.setImageBitmap(bitmap);
        } else {
            glSurfaceView.setSurfaceCreatedCallback(() -> glSurfaceView.setImageBitmap(bitmap));
        }
    }

    /** Hands the engine's current result to callback, on the engine's thread. */
    public void requestBitmap(BitmapCallback callback) {
        glSurfaceView.getResultBitmap(callback::onBitmapReady);
    }

    public void setFilterIntensity(float intensity) {
        glSurfaceView.setFilterIntensity(intensity);
    }

    public void setDrawCirclePoint(boolean draw) {
        drawCirclePoint = draw;
        invalidate();
    }

    public void setCircleRadius(int radius) {
        circleRadius = radius;
    }

    public void setIcons(List<IconItem> icons) {
        this.icons = icons;
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    public void refreshStickers() {
        invalidate();
    }

    public Sticker getCurrentSticker() {
        return handlingSticker;
    }

    public Sticker getLastHandlingSticker() {
        return lastHandlingSticker;
    }

    public void setHandlingSticker(Sticker sticker) {
        // The previous sticker's flag is cleared before the new one is set, so at most one sticker
        // drawn from here shows the outline.
        if (handlingSticker != null) {
            handlingSticker.handling = false;
        }
        handlingSticker = sticker;
        if (sticker != null) {
            sticker.handling = true;
            lastHandlingSticker = sticker;
        }
        invalidate();
    }

    /** Adds sticker in the middle of the view (shrunk to half the view at most), selected. */
    public void addSticker(Sticker sticker) {
        if (getWidth() > 0) {
            // The scale is capped at 1, so small stickers keep their size. Example: an 800x400
            // sticker in a 1000x1000 view scales by min(1, min(500/800, 500/400)) = 0.625.
            float scale = Math.min(1f, Math.min(getWidth() / 2f / sticker.getWidth(), getHeight() / 2f / sticker.getHeight()));
            // The sticker is centred first and then scaled about the view centre, so it stays
            // centred after shrinking. If the view has no width yet, the matrix is left as it was.
            sticker.matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
            sticker.matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        }
        stickers.add(sticker);
        setHandlingSticker(sticker);
        events().onStickerAdded(sticker);
        events().onStickerSelected(sticker);
    }

    public PointF centerOf(Sticker sticker) {
        float[] c = {sticker.getWidth() / 2f, sticker.getHeight() / 2f};
        sticker.matrix.mapPoints(c);
        return new PointF(c[0], c[1]);
    }

    private float[] corners(Sticker sticker) {
        float w = sticker.getWidth(), h = sticker.getHeight();
        float[] pts = {0, 0, w, 0, 0, h, w, h};
        sticker.matrix.mapPoints(pts);
        return pts;
    }

    private StickerListener.Callback events() {
        // The fallback spares callers a null check; a new adapter is created on each call.
        return stickerOperationListener != null ? stickerOperationListener : new StickerListener.StickerListenerAdapter();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
            if (sticker.handling) {
                // Corners come back as left-top, right-top, left-bottom, right-bottom. The four
                // lines therefore join corner indices 0-1, 1-3, 3-2 and 2-0, running around the
                // box rather than across it.
                float[] p = corners(sticker);
                canvas.drawLine(p[0], p[1], p[2], p[3], linePaint);
                canvas.drawLine(p[2], p[3], p[6], p[7], linePaint);
                canvas.drawLine(p[6], p[7], p[4], p[5], linePaint);
                canvas.drawLine(p[4], p[5], p[0], p[1], linePaint);
                for (IconItem icon : icons) {
                    // An icon's gravity is a corner index from 0 to 3; its centre is the
                    // coordinate pair at 2*gravity.
                    float x = p[2 * icon.gravity], y = p[2 * icon.gravity + 1];
                    icon.drawable.setBounds((int) (x - iconRadius), (int) (y - iconRadius), (int) (x + iconRadius), (int) (y + iconRadius));
                    icon.drawable.draw(canvas);
                }
            }
        }
        // The circle follows lastX/lastY, which are updated at the end of each touch event. It
        // disappears on up or cancel.
        if (drawCirclePoint && touching) {
            canvas.drawCircle(lastX, lastY, circleRadius, linePaint);
        }
    }

    private IconItem findIcon(float x, float y) {
        if (handlingSticker == null) {
            return null;
        }
        float[] p = corners(handlingSticker);
        for (IconItem icon : icons) {
            // Handles are tested in list order, and the first one within iconRadius of its corner
            // is returned.
            if (Math.hypot(x - p[2 * icon.gravity], y - p[2 * icon.gravity + 1]) <= iconRadius) {
                return icon;
            }
        }
        return null;
    }

    private Sticker findSticker(float x, float y) {
        Matrix inverse = new Matrix();
        // Walks from the top-most sticker down, so where stickers overlap, the one drawn last is
        // chosen.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            float[] pt = {x, y};
            // The touch point is mapped into the sticker's own coordinates and tested against its
            // bound there, which accounts for rotation and scale. A sticker whose matrix cannot be
            // inverted, for example one scaled to zero, is skipped.
            if (sticker.matrix.invert(inverse)) {
                inverse.mapPoints(pt);
                if (sticker.getBound().contains(pt[0], pt[1])) {
                    return sticker;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // Handles are checked before sticker bodies, so a handle lying over a sticker
                // takes the touch.
                currentIcon = findIcon(x, y);
                if (currentIcon != null) {
                    mode = ICON;
                    // DELETE is handled here on the down event. Other handles act through their
                    // iconEvent on down, move and up.
                    if ("DELETE".equals(currentIcon.event)) {
                        Sticker deleted = handlingSticker;
                        stickers.remove(deleted);
                        setHandlingSticker(null);
                        events().onStickerDeleted(deleted);
                    } else if (currentIcon.iconEvent != null) {
                        currentIcon.iconEvent.onActionDown(this, event);
                    }
                } else {
                    Sticker sticker = findSticker(x, y);
                    if (sticker != null) {
                        mode = DRAG;
                        // A double tap is a second down on the already selected sticker within 300
                        // ms of the previous down. It is computed before setHandlingSticker
                        // replaces handlingSticker. Example: downs at 1000 ms and 1250 ms on the
                        // same sticker count as a double tap; downs at 1000 ms and 1400 ms do not.
                        boolean again = sticker == handlingSticker && event.getEventTime() - lastDownTime < 300;
                        setHandlingSticker(sticker);
                        events().onStickerTouchedDown(sticker);
                        events().onStickerSelected(sticker);
                        if (again) {
                            events().onStickerDoubleTapped(sticker);
                            events().onStickerEdit(sticker);
                        }
                    } else {
                        mode = NONE;
                        events().onTouchDown(x, y);
                    }
                    // Recorded for touches on stickers and on empty space, but not for touches on
                    // handles.
                    lastDownTime = event.getEventTime();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG && handlingSticker != null) {
                    // Moves the sticker by the finger's change since the previous event, whose
                    // point is still held in lastX/lastY.
                    handlingSticker.matrix.postTranslate(x - lastX, y - lastY);
                    if (constrained) {
                        PointF c = centerOf(handlingSticker);
                        // Shifts the sticker by however far its centre lies outside the view.
                        // Example: a centre at x = -30 in a 1000 px wide view moves right by 30; a
                        // centre inside the view moves by 0.
                        handlingSticker.matrix.postTranslate(Math.max(0, Math.min(getWidth(), c.x)) - c.x, Math.max(0, Math.min(getHeight(), c.y)) - c.y);
                    }
                } else if (mode == ICON && currentIcon.iconEvent != null) {
                    currentIcon.iconEvent.onActionMove(this, event);
                } else if (mode == NONE) {
                    events().onTouchMove(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                if (mode == ICON && currentIcon.iconEvent != null) {
                    currentIcon.iconEvent.onActionUp(this, event);
                } else if (mode == DRAG && handlingSticker != null) {
                    events().onStickerDragFinished(handlingSticker);
                } else if (mode == NONE) {
                    events().onTouchUp(x, y);
                }
                break;
        }
        // Stored after the switch so that the next move event sees this event's point as the
        // previous one.
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
