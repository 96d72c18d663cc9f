/*
 * Handles the cancel button of the intro screen's welcome dialog by dismissing the dialog and
 * requesting an interstitial ad.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import app.ads.nativeview.AdConfig;
import com.ixviro.videoeditor.Activity.IntroActivity;

public class WelcomeCancelClickListener implements View.OnClickListener {
    public final IntroActivity activity;
    public final Dialog dialog;

    public WelcomeCancelClickListener(IntroActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the ad is requested, so it is not left over the ad or the
        // next screen.
        this.dialog.dismiss();
        // Navigation continues in WelcomeCancelHomeRedirect when the ad closes.
        this.activity.adManager.showAd(this.activity.hostActivity, new WelcomeCancelHomeRedirect(this), new AdConfig(this.activity.hostActivity).getInterstitialAdId());
    }
}
