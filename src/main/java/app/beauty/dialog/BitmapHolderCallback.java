/*
 * Captures a bitmap delivered through BitmapCallback into slot 0 of a caller-supplied array, so
 * the caller can read it once the callback has fired.
 */
package app.beauty.dialog;

import android.graphics.Bitmap;

import app.beauty.photo.editor.tools.BitmapCallback;

public class BitmapHolderCallback implements BitmapCallback
{
    public final Bitmap[] holder;

    public BitmapHolderCallback(BeautyDialog.ProcessTask task, Bitmap[] holder)
    {
        this.holder = holder;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap)
    {
        this.holder[0] = bitmap;
    }
}
