package app.ui.callbacks;

import android.app.Activity;

import app.ads.nativeview.AdConfig;
import app.ads.nativeview.AdManager;

import com.ixviro.videoeditor.Activity.VideoSpeedActivity;

// Closes the progress dialog and shows an ad once the speed conversion is done.
public final class VideoSpeedExportRunnable implements Runnable {

    public final SpeedFfmpegTask owner;

    public VideoSpeedExportRunnable(SpeedFfmpegTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The progress dialog closes before the ad; the next step runs in
        // OpenVideoEditorCallback once the ad is closed.
        owner.activity.downloadDialog.dismiss();
        AdManager adManager = owner.activity.adHelper;
        Activity activity = VideoSpeedActivity.instance;
        adManager.showAd(activity, new OpenVideoEditorCallback(owner), new AdConfig(activity).getInterstitialAdId());
    }
}
