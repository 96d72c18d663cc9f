/*
 * Back button on the saved-photo screen; the click calls onBackPressed, so it runs the same back
 * logic that the screen uses.
 */
package app.ui.callbacks;

import android.view.View;

import com.ixviro.videoeditor.Activity.SavedPhotoActivity;

public final class SavedPhotoBackClick implements View.OnClickListener {

    public final SavedPhotoActivity activity;

    public SavedPhotoBackClick(SavedPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        activity.onBackPressed();

    }

}
