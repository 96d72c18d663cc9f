package app.ui.sticker.listener;

import android.graphics.Bitmap;

import app.ui.sticker.StickerItem;

/**
 * Told when the text dialog has made a sticker, or was closed without one.
 */
public interface StickerLoadListener {
    void onStickerSelected(StickerItem sticker, Bitmap stickerBitmap);

    void onClosed();
}
