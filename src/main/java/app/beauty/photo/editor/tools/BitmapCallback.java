package app.beauty.photo.editor.tools;

import android.graphics.Bitmap;

/**
 * Receives the photo editor's current picture (on the engine's thread).
 */
public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
}
