/*
 * Completes a magic export. It registers the saved file with the media scanner, requests an
 * interstitial ad and dismisses the loading indicator. MagicScanListener receives the scan result,
 * and SaveVideoAdCloseListener carries on after the ad closes. Both hold the export task.
 */
package app.ui.callbacks;

import android.media.MediaScannerConnection;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.nativeview.AdConfig;
import app.ads.nativeview.AdManager;
import com.ixviro.videoeditor.Activity.MagicActivity;
import com.ixviro.videoeditor.Activity.MagicActivity.VideoExportTask;

public final class ScanAndShowTask implements Runnable {
    public final VideoExportTask outer;
    public final String path;

    public ScanAndShowTask(VideoExportTask outer, String path) {
        this.outer = outer;
        this.path = path;
    }

    @Override
    public final void run() {
        VideoExportTask outer = this.outer;
        String path = this.path;
        // scanFile runs asynchronously, so the ad request below does not wait for the scan to
        // finish.
        MediaScannerConnection.scanFile(outer.activity.getApplicationContext(), new String[]{path}, null, new MagicScanListener(outer));
        MagicActivity activity = outer.activity;
        AdManager adManager = activity.adManager;
        AppCompatActivity hostActivity = activity.hostActivity;
        // The ad is requested next. SaveVideoAdCloseListener carries the path for after it closes.
        adManager.showAd(hostActivity, new SaveVideoAdCloseListener(outer, path), new AdConfig(hostActivity).getInterstitialAdId());
        // Loading is dismissed only after showAd has been called, so the indicator stays up while
        // the ad is requested.
        outer.activity.dismissLoading();
    }
}
