/*
 * Starts saving the edited image: the controls are hidden and the loading view shown, and then the
 * activity's inner PrepareImageTask is started.
 */
package app.ui.callbacks;

import android.view.View;

import com.ixviro.videoeditor.Activity.EditImageActivity;

public class EditImageSaveClickListener implements View.OnClickListener {
    public final EditImageActivity activity;

    public EditImageSaveClickListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.controlsLayout.setVisibility(View.GONE);
        activity.loadingLayout.setVisibility(View.VISIBLE);

        // The sticker handling state is cleared on the shared static editor view before
        // preparation starts.
        EditImageActivity.photoEditorView.setHandlingSticker(null);

        // Preparing starts SaveImageTask when it has finished.
        activity.new PrepareImageTask().execute();
    }
}
