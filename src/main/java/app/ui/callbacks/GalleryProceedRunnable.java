package app.ui.callbacks;

import android.app.Activity;

import com.ixviro.videoeditor.Activity.GalleryActivity;

import app.ads.nativeview.AdConfig;

/**
 * Next in the gallery, once the selection passed: after the ad, the arrange screen opens.
 */
public final class GalleryProceedRunnable implements Runnable {
    public final GalleryActivity activity;

    public GalleryProceedRunnable(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Activity currentActivity = GalleryActivity.currentActivity;
        activity.adManager.showAd(currentActivity, new ArrangePhotosLauncher(activity), new AdConfig(currentActivity).getInterstitialAdId());
    }
}
