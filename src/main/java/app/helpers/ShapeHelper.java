package app.helpers;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

/**
 * Small view, text and mask-drawing helpers shared by the screens.
 */
public final class ShapeHelper {
    /** Shows value followed by suffix, e.g. 40 and "%" give "40%". */
    public static void setProgressText(int value, String suffix, TextView textView) {
        textView.setText(value + suffix);
    }

    public static void setWindowBackground(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    /** Appends the external storage root and then end, e.g. "/storage/emulated/0" and '/'. */
    public static void appendPathPrefix(StringBuilder builder, char end) {
        builder.append(android.os.Environment.getExternalStorageDirectory()).append(end);
    }

    /** Appends value and then end to builder and returns the text. */
    public static String formatBuilder(StringBuilder builder, int value, String end) {
        return builder.append(value).append(end).toString();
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

    /** prefix followed by the number, e.g. "0" and 5 give "05". */
    public static String concat(String prefix, int value) {
        return prefix + value;
    }

    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static void appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
    }

    /** The class's simple name followed by text, e.g. for a log line. */
    public static String prefixClassName(Class<?> type, StringBuilder builder, String text) {
        return builder.append(type.getSimpleName()).append(text).toString();
    }
}

