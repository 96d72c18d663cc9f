package base.app.core.view;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** View helpers of the downloader screens. */
public final class ViewUtils {
    public static void setTextColorRes(TextView view, int colorRes) {
        view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
    }

    /** Shows the details strip that goes into a post's snapshot. */
    public static void beforeCapture(View detail) {
        detail.setVisibility(View.VISIBLE);
    }

    /** Hides the details strip again once the snapshot is taken. */
    public static void afterCapture(View detail) {
        detail.setVisibility(View.GONE);
    }
}
