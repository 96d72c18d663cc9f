/*
 * Applies seek bar progress as the opacity of the currently selected sticker on the static editor
 * view. Progress is passed through unchanged.
 */
package app.ui.callbacks;

import android.widget.SeekBar;

import com.ixviro.videoeditor.Activity.EditImageActivity;

import app.photo.editor.ui.sticker.core.Sticker;

public class StickerOpacityListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * The activity argument is not kept; the sticker is found through the static photoEditorView.
     */
    public StickerOpacityListener(EditImageActivity activity) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Sticker sticker = EditImageActivity.photoEditorView.getCurrentSticker();
        // With no current sticker, the move has no effect.
        if (sticker != null) {
            sticker.setOpacity(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
