/*
 * Dismisses the given dialog and restores the edit screen's layouts. The content becomes visible
 * and the overlay becomes invisible, which, unlike GONE, keeps its layout space.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import com.ixviro.videoeditor.Activity.EditImageActivity;

public class EditImageDismissListener implements View.OnClickListener {

    public final EditImageActivity activity;
    public final Dialog dialog;

    public EditImageDismissListener(EditImageActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.contentLayout.setVisibility(View.VISIBLE);
        activity.overlayLayout.setVisibility(View.INVISIBLE);
    }
}
