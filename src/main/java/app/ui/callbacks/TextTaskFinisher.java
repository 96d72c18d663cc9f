/*
 * Runs on the UI thread after a successful text encode. It closes the progress dialog and finishes
 * any open VideoEditorActivity. It then calls the text activity's ad helper with
 * VideoTextAdCloseListener as the action.
 */
package app.ui.callbacks;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.nativeview.AdConfig;
import app.ads.nativeview.AdManager;

import com.ixviro.videoeditor.Activity.VideoEditorActivity;
import com.ixviro.videoeditor.Activity.VideoTextActivity;

public final class TextTaskFinisher implements Runnable {

    public final VideoTextFfmpegTask task;

    public TextTaskFinisher(VideoTextFfmpegTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        VideoTextFfmpegTask task = this.task;
        task.activity.downloadDialog.dismiss();

        // instance is a static reference and may be null when no editor is open; the null check
        // skips finish in that case.
        Activity instance = VideoEditorActivity.instance;
        if (instance != null) {
            instance.finish();
        }

        VideoTextActivity activity = task.activity;
        AdManager adManager = activity.adHelper;
        AppCompatActivity hostActivity = activity.activity;
        // The ad manager comes from adHelper and the host from activity.activity.
        adManager.showAd(hostActivity, new VideoTextAdCloseListener(task), new AdConfig(hostActivity).getInterstitialAdId());
    }
}
