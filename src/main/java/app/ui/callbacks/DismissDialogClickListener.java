/*
 * Closes the dialog given at construction when the bound view is clicked; the activity argument is
 * accepted but neither stored nor used.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import com.ixviro.videoeditor.Activity.VideoEditorActivity;

public class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogClickListener(VideoEditorActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
