package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixviro.videoeditor.Activity.VideoEditorActivity;

import app.ads.nativeview.AdConfig;
import app.ads.nativeview.AdManager;

public class VideoResolutionClickListener implements View.OnClickListener {
    public final VideoEditorActivity activity;
    public final Dialog dialog;
    public final String label;

    public VideoResolutionClickListener(VideoEditorActivity activity, Dialog dialog, String label) {
        this.activity = activity;
        this.dialog = dialog;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed before the ad shows. The chosen label goes with this listener to
        // GifExportCallback, which runs when the ad closes.
        dialog.dismiss();
        VideoEditorActivity videoActivity = activity;
        AdManager adManager = videoActivity.adManager;
        AppCompatActivity currentActivity = videoActivity.activity;
        adManager.showAd(currentActivity, new GifExportCallback(this, label), new AdConfig(currentActivity).getInterstitialAdId());
    }
}
