package app.ui.callbacks;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.ixviro.videoeditor.Activity.MusicTrimActivity;
import com.ixviro.videoeditor.Activity.VideoEditorActivity;

import app.ads.nativeview.AdConfig;
import app.ads.nativeview.AdManager;

/**
 * Success handler for the music trim.
 */
public final class MusicTrimSuccessTask implements Runnable {

    public final MusicTrimEncodeTask owner;

    public MusicTrimSuccessTask(MusicTrimEncodeTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        final MusicTrimEncodeTask function1 = this.owner;
            // The dialog is closed and any older editor is finished before the ad is shown.
            function1.activity.downloadDialog.dismiss();
            final Activity activity = VideoEditorActivity.instance;
            if (activity != null) {
                activity.finish();
            }
            final MusicTrimActivity musicTrimActivity = function1.activity;
            final AdManager adManager = musicTrimActivity.adLoader;
            final AppCompatActivity activity2 = musicTrimActivity.selfActivity;
            // MusicSuccessTask opens the new editor after the ad closes.
            adManager.showAd(activity2, new MusicSuccessTask(function1), new AdConfig(activity2).getInterstitialAdId());

    }

}
