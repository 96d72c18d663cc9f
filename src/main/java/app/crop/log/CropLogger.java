/*
 * Writes messages to the error log under a single tag, and only while enabled is true.
 */
package app.crop.log;

import android.util.Log;

public class CropLogger {

    public static boolean enabled = false;

    public static void log(String message) {
        if (!enabled) return;
        Log.e("SimpleCropView", message);
    }
}
