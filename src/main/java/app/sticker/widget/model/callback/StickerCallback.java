package app.sticker.widget.model.callback;

import android.graphics.Bitmap;

import app.sticker.widget.model.Sticker;

/**
 * Receives what the sticker picker does.
 */
public interface StickerCallback {
    void onStickersEmpty();

    void onStickerAdded(Sticker sticker, Bitmap stickerBitmap);
}
