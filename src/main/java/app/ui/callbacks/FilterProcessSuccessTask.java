/*
 * Runs on the UI thread after a successful filter encode: finishes any open video editor,
 * dismisses the progress dialog and shows an interstitial ad, with ProcessEditorOpener as the
 * close callback that opens the result.
 */
package app.ui.callbacks;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.ixviro.videoeditor.Activity.VideoEditorActivity;

import app.ads.nativeview.AdConfig;
import app.ads.nativeview.AdManager;

public final class FilterProcessSuccessTask implements Runnable {

    public final FilterFFmpegTask loader;

    public FilterProcessSuccessTask(FilterFFmpegTask loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        // instance is static and can be null when no editor is open, hence the check.
        final Activity activity = VideoEditorActivity.instance;
        if (activity != null) {
            activity.finish();
        }
            loader.activity.downloadDialog.dismiss();
            final AdManager adManager = loader.activity.adHelper;
            final AppCompatActivity hostActivity = loader.activity.activity;
            adManager.showAd(hostActivity, new ProcessEditorOpener(loader), new AdConfig(loader.activity.activity).getInterstitialAdId());

    }

}
