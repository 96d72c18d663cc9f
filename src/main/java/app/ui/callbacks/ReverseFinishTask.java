/*
 * Wraps up a successful reverse job. It closes any open video editor, dismisses the progress
 * dialog and shows an interstitial. When the ad closes, OpenEditorOnAdClose opens the editor on
 * the result.
 */
package app.ui.callbacks;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.nativeview.AdConfig;
import app.ads.nativeview.AdManager;
import com.ixviro.videoeditor.Activity.VideoEditorActivity;
import com.ixviro.videoeditor.Activity.VideoReverseActivity;

public final class ReverseFinishTask implements Runnable {
    public final ReverseFFmpegTask holder;

    public ReverseFinishTask(ReverseFFmpegTask holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        ReverseFFmpegTask holder = this.holder;
        // The static editor instance is finished first, so the editor opened after the ad does not
        // sit on top of an older one.
        Activity editor = VideoEditorActivity.instance;
        if (editor != null) {
            editor.finish();
        }
        holder.activity.downloadDialog.dismiss();
        VideoReverseActivity activity = holder.activity;
        AdManager adManager = activity.adHelper;
        AppCompatActivity hostActivity = activity.activity;
        // The reverse screen itself is finished later, in OpenEditorOnAdClose, not here.
        adManager.showAd(hostActivity, new OpenEditorOnAdClose(holder), new AdConfig(hostActivity).getInterstitialAdId());
    }
}
