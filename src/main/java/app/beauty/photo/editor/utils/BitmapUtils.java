package app.beauty.photo.editor.utils;

import android.graphics.Bitmap;

/**
 * Bitmap helpers of the photo tools.
 */
public class BitmapUtils {
    /** A blurred copy: shrunk to an eighth and smoothly scaled back up. */
    public static Bitmap blur(Bitmap source) {
        int w = source.getWidth(), h = source.getHeight();
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, w / 8), Math.max(1, h / 8), true);
        return Bitmap.createScaledBitmap(small, w, h, true);
    }
}
