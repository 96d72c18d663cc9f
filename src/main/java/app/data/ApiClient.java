package app.data;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.sytenix.magicvdoedit.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * MediaStore query parts the photo gallery reads its folders and images with; the photo editor's
 * sticker pictures, one list per sticker category (13); its doodle colours; a confirm dialog and dp.
 */
public class ApiClient {
    public static Uri getMediaUri() {
        return MediaStore.Files.getContentUri("external");
    }

    public static String[] getProjection() {
        return new String[]{"_data", "bucket_display_name", "bucket_id", "date_added", "media_type"};
    }

    public static float dpToPx(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** A new list each call (callers add to it). */
    public static List<String> getColorList() {
        return new ArrayList<>(Arrays.asList("#FFFFFF", "#000000", "#FFEB3B", "#4CAF50", "#2196F3", "#9C27B0", "#FF9800"));
    }

    /** Asks title with a negative and a positive button; a click runs the button's listener, if any. */
    public static void showConfirmDialog(Activity activity, String title, String negative, String positive,
                                         View.OnClickListener onPositive, View.OnClickListener onNegative) {
        new AlertDialog.Builder(activity).setTitle(title)
                .setNegativeButton(negative, (dialog, which) -> {
                    if (onNegative != null) {
                        onNegative.onClick(null);
                    }
                })
                .setPositiveButton(positive, (dialog, which) -> {
                    if (onPositive != null) {
                        onPositive.onClick(null);
                    }
                })
                .show();
    }

    public static List<Integer> getStickers0() {
        return Arrays.asList(R.drawable.sticker_c0_1, R.drawable.sticker_c0_2);
    }

    public static List<Integer> getStickers1() {
        return Arrays.asList(R.drawable.sticker_c1_1, R.drawable.sticker_c1_2);
    }

    public static List<Integer> getStickers2() {
        return Arrays.asList(R.drawable.sticker_c2_1, R.drawable.sticker_c2_2);
    }

    public static List<Integer> getStickers3() {
        return Arrays.asList(R.drawable.sticker_c3_1, R.drawable.sticker_c3_2);
    }

    public static List<Integer> getStickers4() {
        return Arrays.asList(R.drawable.sticker_c4_1, R.drawable.sticker_c4_2);
    }

    public static List<Integer> getStickers5() {
        return Arrays.asList(R.drawable.sticker_c5_1, R.drawable.sticker_c5_2);
    }

    public static List<Integer> getStickers6() {
        return Arrays.asList(R.drawable.sticker_c6_1, R.drawable.sticker_c6_2);
    }

    public static List<Integer> getStickers7() {
        return Arrays.asList(R.drawable.sticker_c7_1, R.drawable.sticker_c7_2);
    }

    public static List<Integer> getStickers8() {
        return Arrays.asList(R.drawable.sticker_c8_1, R.drawable.sticker_c8_2);
    }

    public static List<Integer> getStickers9() {
        return Arrays.asList(R.drawable.sticker_c9_1, R.drawable.sticker_c9_2);
    }

    public static List<Integer> getStickers10() {
        return Arrays.asList(R.drawable.sticker_c10_1, R.drawable.sticker_c10_2);
    }

    public static List<Integer> getStickers11() {
        return Arrays.asList(R.drawable.sticker_c11_1, R.drawable.sticker_c11_2);
    }

    public static List<Integer> getStickers12() {
        return Arrays.asList(R.drawable.sticker_c12_1, R.drawable.sticker_c12_2);
    }
}
