package com.ixviro.videoeditor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import editor.trimmer.listeners.RangeSeekPreDrawListener;

/**
 * The speed screen's slider: a bar with thumbCount stops in equal slots and one thumb. The thumb
 * follows the finger and snaps to the nearest stop on release, which is reported to the listener.
 * The stop positions are laid out by RangeSeekPreDrawListener before the first draw.
 */
public class RangeSeekbar extends View {
    public int thumbCount = 5;
    public int selectedThumb = 2;
    public int[] thumbPositions = new int[thumbCount];
    /** Thumb diameter, bar thickness and stop radius, as parts of the view height. */
    public float thumbScale = 0.6f, barScale = 0.08f, trackScale = 0.1f;
    public int thumbHeight;
    public float barTop, trackY;
    public float centerY, thumbCenterY;
    /** Where the thumb is drawn, and the stop it rests on. */
    public float leftThumbX, rightThumbX;
    private OnSlideListener listener;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface OnSlideListener {
        void onSlide(int index);
    }

    public RangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.LTGRAY);
        thumbPaint.setColor(Color.parseColor("#FF9800"));
        getViewTreeObserver().addOnPreDrawListener(new RangeSeekPreDrawListener(this));
    }

    public void setOnSlideListener(OnSlideListener listener) {
        this.listener = listener;
    }

    public int getWidthWithPadding() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    public int getHeightWithPadding() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = Math.max(thumbPositions[0], Math.min(event.getX(), thumbPositions[thumbCount - 1]));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                leftThumbX = x;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                int nearest = 0;
                for (int i = 1; i < thumbCount; i++) {
                    if (Math.abs(thumbPositions[i] - x) < Math.abs(thumbPositions[nearest] - x)) {
                        nearest = i;
                    }
                }
                selectedThumb = nearest;
                leftThumbX = rightThumbX = thumbPositions[nearest];
                invalidate();
                if (listener != null) {
                    listener.onSlide(nearest);
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        barPaint.setStrokeWidth(barTop);
        canvas.drawLine(thumbPositions[0], centerY, thumbPositions[thumbCount - 1], centerY, barPaint);
        for (int x : thumbPositions) {
            canvas.drawCircle(x, centerY, trackY, barPaint);
        }
        canvas.drawCircle(leftThumbX, thumbCenterY, thumbHeight / 2f, thumbPaint);
    }
}
