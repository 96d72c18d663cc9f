package app.helpers;

import android.graphics.Paint;
import android.graphics.Path;
import android.widget.TextView;

/**
 * Small shared helpers for texts and the drawing of transition masks.
 */
public class ShapeHelper {

    /** Shows value followed by suffix, e.g. 42 and "%" give "42%". */
    public static void setProgressText(int value, String suffix, TextView view) {
        view.setText(value + suffix);
    }

    public static Paint createPaint(int color, boolean antiAlias) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(antiAlias);
        return paint;
    }

    /** How far a shape has moved at frame: size / div spread evenly over frameCount frames. */
    public static float computeOffset(int frameCount, float div, float size, float frame) {
        return size / div / frameCount * frame;
    }

    public static Path newPath(float x0, float y0, float x1, float y1) {
        Path path = new Path();
        path.moveTo(x0, y0);
        path.lineTo(x1, y1);
        return path;
    }

    /** Adds the last two corners of a shape and closes it. */
    public static void addCurve(Path path, float x1, float y1, float x2, float y2) {
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
        path.close();
    }
}
