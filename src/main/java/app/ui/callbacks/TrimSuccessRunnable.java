package app.ui.callbacks;

import android.app.Activity;

import com.ixviro.videoeditor.Activity.VideoTrimmerActivity;

import app.ads.nativeview.AdConfig;
import app.ads.nativeview.AdManager;

/**
 * Dismisses the progress dialog and shows an ad; when the ad closes,
 * the video speed activity is opened.
 */
public final class TrimSuccessRunnable implements Runnable {
    public final TrimFfmpegTask host;

    public TrimSuccessRunnable(TrimFfmpegTask host) {
        this.host = host;
    }

    @Override
    public final void run() {
        TrimFfmpegTask host = this.host;
        // Dismissed before the ad so the dialog is not left showing over it.
        host.activity.dialog.dismiss();
        AdManager adHelper = host.activity.adHelper;
        // Both the ad and AdConfig take VideoTrimmerActivity.instance as their activity.
        Activity activity = VideoTrimmerActivity.instance;
        adHelper.showAd(activity, new OpenVideoSpeedAction(host), new AdConfig(activity).getInterstitialAdId());
    }
}
