/*
 * Bound to one MagicActivity and Dialog pair, it makes mainLayout visible and sets exportLayout to
 * INVISIBLE, so that layout keeps its space, before dismissing the dialog.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import com.ixviro.videoeditor.Activity.MagicActivity;

// Restores the main layout, hides the export layout and closes the dialog.
public class MagicDialogDismissListener implements View.OnClickListener {

    public final MagicActivity activity;
    public final Dialog dialog;

    public MagicDialogDismissListener(MagicActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.mainLayout.setVisibility(View.VISIBLE);
        activity.exportLayout.setVisibility(View.INVISIBLE);
        dialog.dismiss();
    }
}
