/*
 * Holds one doodle stroke: callers add points to the public path, and draw paints it with a paint
 * set up once in the constructor. Width and opacity are applied on each draw, so later setSize and
 * setOpacity calls take effect.
 */
package app.editor.photo.features.tools.doodle.core;

import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import app.doodle.paint.ShaderPaint;

/**
 * One doodle stroke: its path, colour (a colour or a tiled picture), width and opacity (0..1).
 */
public class DoodleItem {
    public final Path path = new Path();
    private final ShaderPaint color;
    private float size;
    private float opacity = 1f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DoodleItem(DoodleColor color, float size) {
        // The cast accepts only ShaderPaint colours; any other DoodleColor throws
        // ClassCastException.
        this.color = (ShaderPaint) color;
        this.size = size;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        if (this.color.fillType == ShaderPaint.FillType.BITMAP) {
            paint.setShader(new BitmapShader(this.color.bitmap, this.color.tileModeX, this.color.tileModeY));
        } else {
            paint.setColor(this.color.color);
        }
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public void draw(Canvas canvas) {
        paint.setStrokeWidth(size);
        // Opacity 0..1 maps to alpha 0..255, e.g. 0.5 gives round(127.5) = 128.
        paint.setAlpha(Math.round(opacity * 255));
        canvas.drawPath(path, paint);
    }
}
