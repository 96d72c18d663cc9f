/*
 * Click handler that clears the sticker being handled on the editor view, then builds a new
 * sticker manager for the activity and wires a fresh sticker listener into it.
 */
package app.ui.callbacks;

import android.view.View;

import com.ixviro.videoeditor.Activity.EditImageActivity;

import app.editor.main.image.sticker.picker.StickerFactory;

public class EditImageStickerClick implements View.OnClickListener {
    public final EditImageActivity activity;

    public EditImageStickerClick(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        // photoEditorView is static, so this clears the handled sticker on the one shared view.
        EditImageActivity.photoEditorView.setHandlingSticker(null);
        // One new listener object is stored on the activity and also set as the new manager's
        // click listener.
        EditImageActivity activity = this.activity;
        (activity.stickerManager = StickerFactory.create(activity)).stickerClickListener = activity.stickerListener = new EditImageStickerListener(activity);
    }

}
