/*
 * Makes a picked Sticker placeable on the photo by loading its drawable resource and handing it,
 * with its category, to ImageSticker.
 */
package app.sticker.widget.item;

import android.content.Context;

import androidx.core.content.ContextCompat;

import app.photo.editor.ui.sticker.core.ImageSticker;
import app.sticker.widget.model.Sticker;

/**
 * A picked sticker placed on the photo.
 */
public class StickerItem extends ImageSticker {
    public StickerItem(Context context, Sticker sticker) {
        super(context, sticker.category, ContextCompat.getDrawable(context, sticker.drawableRes));
    }
}
