/*
 * Shows a photo and records finger strokes over it as brush paths, each saved with a copy of its
 * paint at touch-up. On each touch-down the current mosaic item sets up the live paint: blur mode
 * clears with DST_OUT, and pattern mode tiles the item's pattern image. onDraw puts the photo,
 * every finished stroke in paths and the stroke in progress into one offscreen layer. A finished
 * stroke is pushed onto paths and undoStack, and redoStack is emptied.
 */
package com.ixviro.videoeditor.PhotoEditor.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Stack;

import app.beauty.photo.editor.adapter.mosaic.MosaicItem;
import app.beauty.photo.editor.adapter.mosaic.MosaicMode;
import app.beauty.photo.editor.tools.brush.BrushPath;

/**
 * The photo (stretched to the view, which keeps the photo's shape) with the finger's brush
 * strokes on it, in a layer of its own: a blur stroke clears the photo so the blurred copy behind
 * the view shows, a pattern stroke paints the brush's tile. Strokes are kept for undo and redo.
 */
public class MosaicView extends View {
    public Path drawPath = new Path();
    /**
     * When true, the next stroke is saved with erasePaint, which always clears with DST_OUT,
     * instead of the item's paint.
     */
    public boolean erasing;
    public Paint erasePaint = new Paint();
    public Paint drawPaint = new Paint();
    public float brushSize = 50;
    public final Stack<BrushPath> paths = new Stack<>();
    public final Stack<BrushPath> undoStack = new Stack<>();
    public final Stack<BrushPath> redoStack = new Stack<>();
    private Bitmap bitmap;
    private MosaicItem mosaicItem;

    public MosaicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (Paint paint : new Paint[]{drawPaint, erasePaint}) {
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(brushSize);
        }
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        requestLayout();
        invalidate();
    }

    public void setMosaicItem(MosaicItem item) {
        mosaicItem = item;
    }

    /**
     * Only the live paints change, so strokes already finished keep the width they were drawn
     * with.
     */
    public void setBrushBitmapSize(int size) {
        brushSize = size;
        drawPaint.setStrokeWidth(size);
        erasePaint.setStrokeWidth(size);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sizes the view to the largest rectangle of the photo's shape that fits the offered size,
        // whatever the spec modes. Example: offered 1080×1920 for a 2000×1000 photo, the scale is
        // min(0.54, 1.92) = 0.54, so the view is 1080×540.
        int w = MeasureSpec.getSize(widthMeasureSpec), h = MeasureSpec.getSize(heightMeasureSpec);
        if (bitmap != null) {
            float scale = Math.min(w / (float) bitmap.getWidth(), h / (float) bitmap.getHeight());
            w = Math.round(bitmap.getWidth() * scale);
            h = Math.round(bitmap.getHeight() * scale);
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        // The layer keeps DST_OUT strokes to the photo drawn here; without it they would also
        // clear whatever was drawn earlier on the same canvas.
        int layer = canvas.saveLayer(null, null);
        canvas.drawBitmap(bitmap, null, new RectF(0, 0, getWidth(), getHeight()), null);
        for (BrushPath stroke : paths) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        canvas.drawPath(drawPath, erasing ? erasePaint : drawPaint);
        canvas.restoreToCount(layer);
    }

    /**
     * mosaicItem must be set before the first touch, because it is read on every touch-down. The
     * pattern resource is decoded again each time, and a changed item takes effect from the next
     * stroke.
     */
    private void useMosaicItem() {
        boolean blur = mosaicItem.mode == MosaicMode.BLUR;
        drawPaint.setXfermode(new PorterDuffXfermode(blur ? PorterDuff.Mode.DST_OUT : PorterDuff.Mode.SRC_OVER));
        drawPaint.setShader(blur ? null : new BitmapShader(BitmapFactory.decodeResource(getResources(), mosaicItem.patternRes),
                Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                useMosaicItem();
                drawPath.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                drawPath.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                drawPath.lineTo(x, y);
                // The paint is copied so that later changes to size, mode or erasing leave saved
                // strokes as they were drawn.
                BrushPath stroke = new BrushPath(drawPath, new Paint(erasing ? erasePaint : drawPaint));
                paths.push(stroke);
                undoStack.push(stroke);
                // A new stroke means the undone strokes can no longer be redone, so they are
                // dropped.
                redoStack.clear();
                // A fresh Path is made instead of resetting the old one, so the Path just handed
                // to the stroke is not changed again.
                drawPath = new Path();
                break;
        }
        invalidate();
        return true;
    }
}
