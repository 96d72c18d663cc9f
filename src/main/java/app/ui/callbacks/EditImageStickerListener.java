/*
 * Implements StickerCallback for EditImageActivity, where picked stickers go onto the shared
 * static photoEditorView and an empty-stickers callback leaves the screen only if that view really
 * holds no sticker.
 */
package app.ui.callbacks;

import android.graphics.Bitmap;

import com.ixviro.videoeditor.Activity.EditImageActivity;

import app.sticker.widget.item.StickerItem;
import app.sticker.widget.model.Sticker;
import app.sticker.widget.model.callback.StickerCallback;

// Adds picked stickers to the sticker view and leaves the picker when no sticker is placed.
public class EditImageStickerListener implements StickerCallback {

    public final EditImageActivity activity;

    public EditImageStickerListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStickersEmpty() {
        // The view itself is checked, so this callback is ignored while any sticker is still
        // placed.
        if (EditImageActivity.photoEditorView.getStickers().isEmpty()) {
            activity.onBackPressed();
        }
    }

    @Override
    public void onStickerAdded(Sticker sticker, Bitmap stickerBitmap) {
        // The bitmap argument is not used; the StickerItem is built from the Sticker model with
        // the application context.
        EditImageActivity.photoEditorView.addSticker(new StickerItem(activity.getApplicationContext(), sticker));
    }
}
