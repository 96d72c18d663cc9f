/*
 * Closes the rating dialog and then opens this app's own store page, found through getPackageName,
 * preferring the market URI scheme.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixviro.videoeditor.Activity.HomeActivity;

public final class RateAppDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public final HomeActivity activity;

    public RateAppDialogListener(Dialog dialog, HomeActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
