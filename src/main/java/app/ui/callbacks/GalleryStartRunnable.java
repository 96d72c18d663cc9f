/*
 * Starts the gallery in one of two ways: loading images at once when the activity is cached, or
 * first showing an interstitial ad. GalleryLoadCloseListener receives the activity so it can carry
 * on after the ad.
 */
package app.ui.callbacks;

import android.app.Activity;

import com.ixviro.videoeditor.Activity.GalleryActivity;

import app.ads.nativeview.AdConfig;
import app.ads.nativeview.AdManager;

import editor.utils.StoragePaths;

import java.io.File;

public class GalleryStartRunnable implements Runnable {
    public final GalleryActivity activity;

    public GalleryStartRunnable(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Cached: load images at once, creating the output folder first. Otherwise show an ad and
        // let GalleryLoadCloseListener continue.
        if (activity.isCached) {
            File outputDir = StoragePaths.outputDir;
            // mkdirs also creates missing parent folders; its boolean result is ignored.
            if (!outputDir.exists()) {
                outputDir.mkdirs();
            }
            // The loading dialog is shown before the task starts so it is up while images load;
            // LoadImagesTask is an inner class of the activity, run with one empty string
            // argument.
            activity.loadingDialog.show();
            activity.new LoadImagesTask(null).execute("");
        } else {
            GalleryActivity activity = this.activity;
            AdManager adManager = activity.adManager;
            // The static currentActivity, not this runnable's activity, hosts the ad and supplies
            // the context for reading the interstitial ad id.
            Activity currentActivity = GalleryActivity.currentActivity;
            adManager.showAd(currentActivity, new GalleryLoadCloseListener(activity), new AdConfig(currentActivity).getInterstitialAdId());
        }
    }
}
