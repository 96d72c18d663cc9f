package app.helpers;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

/**
 * Small view and text helpers shared by the screens.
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
