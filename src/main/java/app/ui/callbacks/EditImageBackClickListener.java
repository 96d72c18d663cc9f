/*
 * Sends any click on the view it is attached to into EditImageActivity.onBackPressed, so that view
 * acts like the system back key.
 */
package app.ui.callbacks;

import android.view.View;

import com.ixviro.videoeditor.Activity.EditImageActivity;

public class EditImageBackClickListener implements View.OnClickListener {
    public final EditImageActivity activity;

    public EditImageBackClickListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
