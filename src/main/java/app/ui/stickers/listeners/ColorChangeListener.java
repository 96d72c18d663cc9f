/*
 * Passes a colour chosen in ColorPickerDialog on to the sticker creation screen's colorPicker.
 */
package app.ui.stickers.listeners;

import com.sytenix.magicvdoedit.wastickers.stickersActivities.CreateOwnStickerActivity;

import app.ui.stickers.dialog.ColorPickerDialog;

public final class ColorChangeListener implements ColorPickerDialog.ColorSelectedListener {
    public final CreateOwnStickerActivity activity;

    public ColorChangeListener(CreateOwnStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int selectedColor) {
        // selectedColor is the int the dialog reports, handed unchanged to setColor.
        this.activity.colorPicker.setColor(selectedColor);
    }
}
