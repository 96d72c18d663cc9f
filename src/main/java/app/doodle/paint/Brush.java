/*
 * Holds one doodle brush's paint, visibility, selection flag and touch positions.
 */
package app.doodle.paint;

import android.graphics.Paint;

public class Brush {
    public boolean selected;
    public float startX;
    public float startY;
    public boolean visible;
    public Paint paint;
    public float lastX = 0.0f;
    public float lastY = 0.0f;
    public float centerX = 0.0f;
    public float centerY = 0.0f;

    /**
     * The paint is anti-aliased, filled and rounded at joins.
     */
    public Brush() {
        this.visible = true;
        this.selected = false;
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * Copies only the six position fields; paint, visible and selected take the constructor's
     * values instead.
     */
    public Brush copy() {
        Brush newBrush = new Brush();
        newBrush.lastX = this.lastX;
        newBrush.lastY = this.lastY;
        newBrush.startX = this.startX;
        newBrush.startY = this.startY;
        newBrush.centerX = this.centerX;
        newBrush.centerY = this.centerY;
        return newBrush;
    }
}
