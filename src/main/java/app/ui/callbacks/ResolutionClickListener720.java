/*
 * Closes the dialog it was built with, then calls VideoEditorActivity's static showRewardDialog
 * with the stored activity and the label "720".
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import com.ixviro.videoeditor.Activity.VideoEditorActivity;

/**
 * Dismisses the dialog, then opens the reward dialog with the fixed label "720".
 */
public class ResolutionClickListener720 implements View.OnClickListener {
    public final VideoEditorActivity activity;
    public final Dialog dialog;

    public ResolutionClickListener720(VideoEditorActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The resolution dialog is closed first so it does not stay open under the reward dialog.
        dialog.dismiss();
        VideoEditorActivity.showRewardDialog(activity,"720");
    }
}
