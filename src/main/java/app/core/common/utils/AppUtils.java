package app.core.common.utils;

import android.content.Context;
import android.util.TypedValue;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Theme colours and image loading for the erm screens. */
public final class AppUtils {
    /** The colour the theme gives the attribute. */
    public static int getAttrColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }

    public static void loadImageUrl(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    public static void loadImageRes(ImageView view, int res) {
        view.setImageResource(res);
    }
}
