/*
 * Holds two thumbs whose value is a percentage and whose pos is the same point in pixels, scaled
 * over pixelRangeMax (the width less two thumb widths). onSizeChanged and setThumbValue turn
 * values into positions, and touch moves turn positions back into values. A touch-down picks the
 * nearer thumb, and moves drag it by finger travel within limits. Each phase is sent to every
 * registered callback as start, seek and stop. onDraw shades outside the range and draws the
 * thumbs beside it.
 */
package com.ixviro.videoeditor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.trimmer.core.callbacks.RangeSeekCallback;
import editor.trimmer.listeners.Thumb;

/**
 * The trimmer's range bar: two thumbs (start and end) over the timeline. Values are percentages of
 * the bar and a thumb's pos is its pixel position; its width is also the inset the timeline and
 * progress views keep on both sides.
 */
public class RangeSeekBarView extends View {
    /**
     * Index 0 is the start thumb and index 1 the end thumb; the code indexes exactly two.
     */
    public final List<Thumb> thumbs = new ArrayList<>();
    /**
     * Largest allowed distance in pixels between the two thumbs; left at 0, it becomes the full
     * range on the first size change.
     */
    public float maxWidth;
    private final List<RangeSeekCallback> listeners = new ArrayList<>();
    private final Paint thumbPaint = new Paint();
    private final Paint shadePaint = new Paint();
    private final Paint edgePaint = new Paint();
    private float pixelRangeMax;
    /**
     * Index of the thumb being dragged, or -1 when no gesture is active.
     */
    private int pressed = -1;

    public RangeSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int thumbWidth = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < 2; i++) {
            Thumb thumb = new Thumb();
            thumb.index = i;
            thumb.width = thumbWidth;
            // The start thumb begins at 0 percent and the end thumb at 100 percent.
            thumb.value = i * 100;
            thumbs.add(thumb);
        }
        thumbPaint.setColor(Color.parseColor("#FF9800"));
        shadePaint.setColor(Color.parseColor("#99000000"));
        edgePaint.setColor(Color.parseColor("#FF9800"));
        edgePaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public List<Thumb> getThumbs() {
        return thumbs;
    }

    public void addOnRangeSeekBarListener(RangeSeekCallback listener) {
        listeners.add(listener);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 1000 px view with 36 px thumbs gives 928 px of travel, so value 50 maps to
        // pos 464.
        pixelRangeMax = w - thumbs.get(0).width * 2;
        for (Thumb thumb : thumbs) {
            // pos is recomputed from value here. Values set before layout got pos 0 because
            // pixelRangeMax was 0, and this puts them in place.
            thumb.pos = thumb.value * pixelRangeMax / 100;
        }
        if (maxWidth == 0) {
            maxWidth = pixelRangeMax;
        }
    }

    public void setThumbValue(int index, float percent) {
        Thumb thumb = thumbs.get(index);
        thumb.value = percent;
        thumb.pos = percent * pixelRangeMax / 100;
        invalidate();
    }

    /**
     * Forwards to every callback; touches in this view never send onRangeCreate.
     */
    public void notifyRangeCreate(RangeSeekBarView view, int index, float value) {
        for (RangeSeekCallback listener : listeners) {
            listener.onRangeCreate(view, index, value);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressed = nearestThumb(x);
                // Moves are measured from this point, so the thumb follows finger travel rather
                // than jumping to the finger.
                thumbs.get(pressed).lastTouchX = x;
                for (RangeSeekCallback listener : listeners) {
                    listener.onRangeSeekStart(this, pressed, thumbs.get(pressed).value);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // A move with no thumb picked by a touch-down is refused.
                if (pressed < 0) {
                    return false;
                }
                moveThumb(pressed, x);
                for (RangeSeekCallback listener : listeners) {
                    listener.onRangeSeek(this, pressed, thumbs.get(pressed).value);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressed < 0) {
                    return false;
                }
                for (RangeSeekCallback listener : listeners) {
                    listener.onRangeSeekStop(this, pressed, thumbs.get(pressed).value);
                }
                pressed = -1;
                return true;
            default:
                return false;
        }
    }

    private int nearestThumb(float x) {
        // Both thumbs are compared at their inner edges: the start thumb's right side and the end
        // thumb's left side. A tie picks the start thumb.
        float start = thumbs.get(0).pos + thumbs.get(0).width;
        float end = thumbs.get(1).pos + thumbs.get(1).width;
        return Math.abs(x - start) <= Math.abs(x - end) ? 0 : 1;
    }

    /** Moves a thumb to the finger, keeping start before end and the range within maxWidth. */
    private void moveThumb(int index, float x) {
        Thumb thumb = thumbs.get(index);
        float pos = thumb.pos + x - thumb.lastTouchX;
        thumb.lastTouchX = x;
        Thumb other = thumbs.get(1 - index);
        if (index == 0) {
            // The start thumb stays within [max(0, end − maxWidth), end]. For example, with the
            // end at 600 and maxWidth 300, a drag to 200 stops at 300.
            pos = Math.max(Math.max(0, other.pos - maxWidth), Math.min(pos, other.pos));
        } else {
            // The end thumb is limited the same way, to [start, min(pixelRangeMax, start +
            // maxWidth)].
            pos = Math.min(Math.min(pixelRangeMax, other.pos + maxWidth), Math.max(pos, other.pos));
        }
        thumb.pos = pos;
        // The guard keeps the value at 0 rather than dividing by zero before the view has a usable
        // width.
        thumb.value = pixelRangeMax > 0 ? pos * 100 / pixelRangeMax : 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int inset = thumbs.get(0).width;
        float start = thumbs.get(0).pos + inset;
        float end = thumbs.get(1).pos + inset;
        int height = getHeight();
        // Shades the part between the insets that lies outside the selected span.
        canvas.drawRect(inset, 0, start, height, shadePaint);
        canvas.drawRect(end, 0, getWidth() - inset, height, shadePaint);
        // The start thumb sits left of the span and the end thumb right of it, each one inset
        // wide, so at the ends of travel they fill the two insets.
        canvas.drawRect(start - inset, 0, start, height, thumbPaint);
        canvas.drawRect(end, 0, end + inset, height, thumbPaint);
        canvas.drawLine(start, 0, end, 0, edgePaint);
        canvas.drawLine(start, height, end, height, edgePaint);
    }
}
