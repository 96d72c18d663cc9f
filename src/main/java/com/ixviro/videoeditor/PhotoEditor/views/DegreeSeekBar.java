/*
 * Draws a horizontal degree ruler that slides under a fixed centre mark as the finger drags, so
 * the tick for current is always at the middle. setCurrentDegrees clamps and stores the value, and
 * both setDegreeRange and the drag handler go through it. onTouchEvent turns horizontal finger
 * travel into whole degrees at step pixels each. It calls the listener in start, scroll, end order
 * and reports a scroll only when the value actually changes.
 */
package com.ixviro.videoeditor.PhotoEditor.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A ruler of degrees (min..max, a tick each, a number every 5) slid by dragging; the current value
 * shows in the middle and is reported to the scrolling listener as it changes.
 */
public class DegreeSeekBar extends View {
    /**
     * All three callbacks have empty defaults, so a listener overrides only the ones it needs.
     */
    public interface ScrollingListener {
        default void onScrollStart() {
        }

        default void onScroll(int degrees) {
        }

        default void onScrollEnd() {
        }
    }

    private int min = -45, max = 45, current;
    private int textColor = Color.GRAY, centerTextColor = Color.WHITE;
    private ScrollingListener listener;
    private float lastX, dragged;
    private final float step;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DegreeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Pixel spacing between adjacent degree ticks, and also the finger travel for one degree;
        // for example, 16 px at density 2.
        step = 8 * density;
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(density);
    }

    public void setDegreeRange(int min, int max) {
        this.min = min;
        this.max = max;
        // Re-clamps the current value into the new range.
        setCurrentDegrees(current);
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
        invalidate();
    }

    public void setCurrentDegrees(int degrees) {
        current = Math.max(min, Math.min(max, degrees));
        invalidate();
    }

    public void setScrollingListener(ScrollingListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f, base = getHeight() * 0.8f;
        paint.setColor(textColor);
        for (int d = min; d <= max; d++) {
            // Ticks are placed relative to current, so a degree 3 above current lands 3 steps
            // right of centre; ticks beyond the view edges are drawn off the canvas.
            float x = centerX + (d - current) * step;
            canvas.drawLine(x, base, x, base - (d % 5 == 0 ? step : step / 2), paint);
            // Every fifth degree gets a label, negatives included since -5 % 5 is 0. The current
            // degree is skipped because it is drawn below in the centre colour.
            if (d % 5 == 0 && d != current) {
                canvas.drawText(String.valueOf(d), x, base - step * 1.5f, paint);
            }
        }
        paint.setColor(centerTextColor);
        canvas.drawText(String.valueOf(current), centerX, base - step * 1.5f, paint);
        canvas.drawLine(centerX, base, centerX, base - step * 1.2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = 0;
                if (listener != null) {
                    listener.onScrollStart();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left makes dragged positive, which raises the degrees.
                dragged += lastX - event.getX();
                // Only whole steps become degrees. Example with step 16: a drag of 40 px to the
                // left gives +2 degrees.
                int degrees = Math.max(min, Math.min(max, current + (int) (dragged / step)));
                // The leftover part of a step is carried, so slow drags still add up; in the
                // example above, 8 px is kept for the next move.
                dragged %= step;
                if (degrees != current) {
                    setCurrentDegrees(degrees);
                    if (listener != null) {
                        listener.onScroll(degrees);
                    }
                }
                break;
            // Every other action, such as up or cancel, ends the scroll.
            default:
                if (listener != null) {
                    listener.onScrollEnd();
                }
        }
        // lastX is refreshed on every event, including down, so the first move is measured from
        // the touch-down point.
        lastX = event.getX();
        return true;
    }
}
