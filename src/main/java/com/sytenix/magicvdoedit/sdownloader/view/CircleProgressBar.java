/*
 * Keeps progress and text in fields; each setter stores its value and calls invalidate(), and
 * onDraw paints the ring, the arc and the label from those fields on the next frame.
 */
package com.sytenix.magicvdoedit.sdownloader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A download ring: a grey circle, a green arc for the progress (0-100) and the text inside. */
public class CircleProgressBar extends View {
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint label = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;
    private String text = "";

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(8);
        ring.setColor(Color.LTGRAY);
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(8);
        arc.setColor(Color.rgb(46, 125, 50));
        label.setTextAlign(Paint.Align.CENTER);
        label.setTextSize(28);
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    /**
     * The argument is unboxed into the float field, so it must not be null; values from 0 to 100
     * fill the ring.
     */
    public void setProgress(Float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The 8 px inset equals the stroke width, keeping the centred stroke inside the view's
        // edges.
        bounds.set(8, 8, getWidth() - 8, getHeight() - 8);
        canvas.drawOval(bounds, ring);
        // Starts at the top (-90 degrees) and sweeps clockwise: progress 25 gives 360 * 25 / 100 =
        // 90 degrees, a quarter ring.
        canvas.drawArc(bounds, -90, 360 * progress / 100, false, arc);
        // The extra 10 px lowers the baseline so the 28 px text sits near the vertical centre.
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f + 10, label);
    }
}
