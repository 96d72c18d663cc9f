/*
 * Keeps a list of strokes drawn over a bitmap that is letterboxed into the view, and can render
 * the same strokes onto a full-size copy of that bitmap. Strokes are recorded in view coordinates.
 * imageRect is the single mapping between view and image, used both for drawing and by getResult;
 * it is recomputed on setImage and on every size change. A touch either starts and extends a
 * stroke or, while DoodleActivity.selectingShape is set, picks a stroke by its bounds.
 */
package com.ixviro.videoeditor.PhotoEditor.features.doodle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.doodle.paint.ShaderPaint;
import app.editor.photo.features.tools.doodle.core.DoodleColor;
import app.editor.photo.features.tools.doodle.core.DoodleItem;

/**
 * The photo (fitted to the view) with the finger's strokes on it, in the current colour and size.
 * While DoodleActivity.selectingShape is on, a touch selects the stroke under the finger instead.
 */
public class DoodleView extends View {
    public DoodleItem selectedItem;
    private Bitmap image;
    private final List<DoodleItem> items = new ArrayList<>();
    private DoodleItem drawing;
    /**
     * Colour for new strokes; each new stroke gets color.copy(). setColor replaces this object, so
     * strokes already drawn keep the colour they were given.
     */
    private DoodleColor color = new ShaderPaint(Color.RED);
    /**
     * Brush width for new strokes. It is also the margin that selection hit tests add around every
     * stroke's bounds.
     */
    private float size = 20;
    private final RectF imageRect = new RectF();
    private final Paint selectionPaint = new Paint();

    public DoodleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectionPaint.setStyle(Paint.Style.STROKE);
        selectionPaint.setColor(Color.WHITE);
    }

    public void setImage(Bitmap image) {
        this.image = image;
        fitImage();
        invalidate();
    }

    public void clear() {
        items.clear();
        selectedItem = null;
        invalidate();
    }

    public void setColor(DoodleColor color) {
        this.color = color;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
        invalidate();
    }

    private void fitImage() {
        // Skipped until the view has a width. onSizeChanged calls this again once layout supplies
        // a size, so setImage may come before layout.
        if (image != null && getWidth() > 0) {
            // The smaller ratio makes the whole image fit. Example: a 2000x1000 image in a
            // 1000x1000 view scales by 0.5 to 1000x500 and is placed with its top at 250.
            float scale = Math.min(getWidth() / (float) image.getWidth(), getHeight() / (float) image.getHeight());
            float w = image.getWidth() * scale, h = image.getHeight() * scale;
            imageRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        fitImage();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image != null) {
            canvas.drawBitmap(image, null, imageRect, null);
        }
        for (DoodleItem item : items) {
            item.draw(canvas);
        }
        if (selectedItem != null) {
            RectF bounds = new RectF();
            // With exact set to true the bounds follow the path itself; the stroke width is not
            // included.
            selectedItem.path.computeBounds(bounds, true);
            canvas.drawRect(bounds, selectionPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (DoodleActivity.selectingShape) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                selectedItem = null;
                // Every item is tested and the last match wins, so among overlapping strokes the
                // most recently drawn one is chosen. A touch outside all strokes leaves the
                // selection cleared.
                for (DoodleItem item : items) {
                    RectF bounds = new RectF();
                    item.path.computeBounds(bounds, true);
                    // A negative inset grows the box by the current brush size on each side, not
                    // by the stroke's own width, so thin or straight strokes are easier to hit.
                    bounds.inset(-size, -size);
                    if (bounds.contains(x, y)) {
                        selectedItem = item;
                    }
                }
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            drawing = new DoodleItem(color.copy(), size);
            drawing.path.moveTo(x, y);
            items.add(drawing);
        } else if (drawing != null) {
            drawing.path.lineTo(x, y);
        }
        invalidate();
        return true;
    }

    /** The photo at its own size with the strokes drawn on it. */
    public Bitmap getResult() {
        // Works on a mutable ARGB_8888 copy, so the bitmap shown in the view is left unchanged.
        Bitmap result = image.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        // Maps view coordinates back to image pixels: canvas calls apply last-first to points, so
        // points are translated first and then scaled. Example: with imageRect from (0,250) to
        // (1000,750) for a 2000x1000 image, the point (500,500) becomes (500,250), then
        // (1000,500). Brush widths scale by the same factor.
        canvas.scale(image.getWidth() / imageRect.width(), image.getHeight() / imageRect.height());
        canvas.translate(-imageRect.left, -imageRect.top);
        for (DoodleItem item : items) {
            item.draw(canvas);
        }
        return result;
    }
}
