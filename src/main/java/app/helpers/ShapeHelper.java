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

    /** Appends value and then end to builder and returns the text. */
    public static String formatBuilder(StringBuilder builder, int value, String end) {
        return builder.append(value).append(end).toString();
    }
}
