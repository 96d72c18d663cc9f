/*
 * Handles sticker events on the shared static photo editor view. Selecting or highlighting a
 * sticker shows the progress bar with that sticker's progress, and clearing or deleting stickers
 * hides it. Editing a text sticker opens a text editor dialog. The dialog's listener is stored on
 * both the activity and the dialog; done replaces the sticker and cancel restores its handling
 * state. Highlighting a text sticker swaps it into the place of the sticker currently being
 * handled.
 */
package app.ui.callbacks;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import app.photo.editor.ui.sticker.core.Sticker;
import app.photo.editor.ui.sticker.core.StickerListener;
import app.photo.editor.sticker.TextSticker;
import app.photo.editor.text.TextEditorDialog;
import app.photo.editor.text.TextInfo;
import com.ixviro.videoeditor.Activity.EditImageActivity;
import com.ixviro.videoeditor.PhotoEditor.photoeditor.PhotoEditorView;

/**
 * 贴纸事件处理
 */
public class StickerEventListener implements StickerListener.Callback {
    public final EditImageActivity activity;

    public StickerEventListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStickerCleared() {
        // Clearing and deleting both hide the bar, which only shows progress for a selected
        // sticker.
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onStickerDeleted(Sticker sticker) {
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onStickerEdit(Sticker sticker) {
        if (sticker instanceof TextSticker) {
            // The sticker stops being handled and the view drops its handling sticker, so no
            // sticker is active while the dialog is open.
            sticker.handling = false;
            EditImageActivity.photoEditorView.setHandlingSticker(null);
            EditImageActivity editActivity = activity;
            TextInfo info = ((TextSticker) sticker).info;
            TextEditorDialog dialog = new TextEditorDialog();
            // The dialog starts from the sticker's current text info.
            dialog.textInfo = info;
            dialog.show(editActivity.getSupportFragmentManager(), "TextEditorDialogFragment");
            editActivity.textDialog = dialog;
            EditImageActivity owner = activity;
            // The same listener object is assigned to the activity first and then to the dialog.
            TextEditorDialog.TextEditorListener listener = (owner.textListener = new TextEditorDialog.TextEditorListener() {
                @Override
                public void onCancel() {
                    PhotoEditorView editorView = EditImageActivity.photoEditorView;
                    Sticker lastStickers = editorView.lastHandlingSticker;
                    // Only a last sticker that has lost its handling state is restored and
                    // redrawn; if it is still being handled, nothing happens.
                    if (lastStickers != null && !lastStickers.handling) {
                        lastStickers.handling = true;
                        editorView.invalidate();
                    }
                }

                @Override
                public void onDone(TextInfo a, Bitmap b) {
                    // The sticker being edited is taken to be the view's last handling sticker. It
                    // is removed and replaced by a new TextSticker built from the returned info.
                    EditImageActivity.photoEditorView.getStickers().remove(EditImageActivity.photoEditorView.getLastHandlingSticker());
                    EditImageActivity.photoEditorView.addSticker(new TextSticker(StickerEventListener.this.activity, a));
                }
            });
            owner.textDialog.listener = listener;
        }
    }

    @Override
    public void onStickerSelected(Sticker sticker) {
        activity.progressBar.setVisibility(View.VISIBLE);
        // The bar takes its value from the sticker's getProgress; onStickerHighlighted ends with
        // the same two steps.
        activity.progressBar.setProgress(sticker.getProgress());
    }

    @Override
    public void onStickerHighlighted(Sticker sticker) {
        if (sticker instanceof TextSticker) {
            ((TextSticker) sticker).textColor = -65536;
            PhotoEditorView editorView = EditImageActivity.photoEditorView;
            // If no sticker is being handled, the last one is used, so the swap still has a target
            // after the edit flow cleared it.
            if (editorView.handlingSticker == null) {
                editorView.handlingSticker = editorView.lastHandlingSticker;
            }
            // swap the current sticker for this one, keeping its position and flip state
            if (editorView.handlingSticker != null && sticker != null) {
                editorView.getWidth();
                editorView.getHeight();
                Matrix matrix = editorView.handlingSticker.matrix;
                // Copying the matrix gives the new sticker the current one's on-screen transform.
                sticker.matrix.set(matrix);
                Sticker current = editorView.handlingSticker;
                sticker.flippedVertically = current.flippedVertically;
                sticker.flippedHorizontally = current.flippedHorizontally;
                // The current sticker must be in the list, because indexOf returns -1 otherwise
                // and set then throws.
                int index = editorView.stickers.indexOf(current);
                editorView.stickers.set(index, sticker);
                editorView.handlingSticker = sticker;
                editorView.invalidate();
            }
            EditImageActivity.photoEditorView.invalidate();
        }
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.progressBar.setProgress(sticker.getProgress());
    }

    @Override
    public void onStickerAdded(Sticker sticker) {

    }

    @Override
    public void onTouchDown(float x, float y) {

    }

    @Override
    public void onStickerDragFinished(Sticker sticker) {

    }

    @Override
    public void onTouchMove(float x, float y) {

    }

    @Override
    public void onTouchUp(float x, float y) {

    }

    @Override
    public void onStickerZoomFinished(Sticker sticker) {

    }

    @Override
    public void onStickerFlipped(Sticker sticker) {

    }
}
