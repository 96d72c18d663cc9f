/*
 * Click handler for the 360 option in the resolution dialog: dismisses that dialog, then calls
 * showRewardDialog for the editor activity with the string 360.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import com.ixviro.videoeditor.Activity.VideoEditorActivity;

public class ResolutionClickListener360 implements View.OnClickListener {

    public final VideoEditorActivity activity;
    public final Dialog dialog;

    public ResolutionClickListener360(VideoEditorActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The resolution dialog is closed before the reward dialog opens, so it is not left under
        // it.
        dialog.dismiss();
        VideoEditorActivity.showRewardDialog(activity, "360");
    }

}
