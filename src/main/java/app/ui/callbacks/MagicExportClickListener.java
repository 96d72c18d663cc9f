/*
 * Starts the export chain by dismissing the dialog and asking the activity's AdManager to show an
 * interstitial on hostActivity, with an ExportDialogAdCloseListener as the close callback. That
 * listener reaches the activity back through this object, which is why it is passed in.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.nativeview.AdConfig;
import app.ads.nativeview.AdManager;

import com.ixviro.videoeditor.Activity.MagicActivity;

// Closes the dialog and shows an ad; the export starts when the ad is closed.
public class MagicExportClickListener implements View.OnClickListener {

    public final MagicActivity activity;
    public final Dialog dialog;

    public MagicExportClickListener(MagicActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        AdManager adManager = activity.adManager;
        AppCompatActivity hostActivity = activity.hostActivity;
        adManager.showAd(hostActivity, new ExportDialogAdCloseListener(this), new AdConfig(hostActivity).getInterstitialAdId());
    }
}
