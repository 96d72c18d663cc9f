/*
 * Dismisses a dialog on the edit-image screen and calls the ad manager with an
 * ImageDialogCloseListener.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import app.ads.nativeview.AdConfig;

import com.ixviro.videoeditor.Activity.EditImageActivity;

public class ImageDialogClickListener implements View.OnClickListener {
    public final EditImageActivity activity;
    public final Dialog dialog;
    public final String text;

    public ImageDialogClickListener(EditImageActivity activity, Dialog dialog, String text) {
        this.activity = activity;
        this.dialog = dialog;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The listener passes itself and the stored text, so the close listener can reach this
        // activity, dialog and text.
        activity.adManager.showAd(
                activity.activity,
                new ImageDialogCloseListener(this, text),
                new AdConfig(activity.activity).getInterstitialAdId()
        );
    }
}
