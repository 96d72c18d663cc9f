/*
 * Dismisses the dialog, then calls the home activity's ad manager with OpenExitAction as the
 * action.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import app.ads.nativeview.AdConfig;
import app.ads.nativeview.AdManager;

import com.ixviro.videoeditor.Activity.HomeActivity;

public final class HomeDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final HomeActivity activity;

    public HomeDialogClickListener(Dialog dialog, HomeActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Dismissed first so the dialog is gone before the ad call.
        dialog.dismiss();
        AdManager adManager = activity.adManager;
        // The host and AdConfig use the HomeActivity stored in activity.activity, not the
        // listener's own reference.
        HomeActivity homeActivity = activity.activity;
        adManager.showAd(
                homeActivity,
                new OpenExitAction(activity),
                new AdConfig(homeActivity).getInterstitialAdId()
        );
    }
}
