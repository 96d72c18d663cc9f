/*
 * Runs after the music trim encode succeeds: dismisses the progress dialog, finishes any open
 * video editor and shows an interstitial ad; MusicSuccessTask then opens the new editor when the
 * ad closes.
 */
package app.ui.callbacks;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.ixviro.videoeditor.Activity.MusicTrimActivity;
import com.ixviro.videoeditor.Activity.VideoEditorActivity;

import app.ads.nativeview.AdConfig;
import app.ads.nativeview.AdManager;

public final class MusicTrimSuccessTask implements Runnable {

    public final MusicTrimEncodeTask owner;

    public MusicTrimSuccessTask(MusicTrimEncodeTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        final MusicTrimEncodeTask owner = this.owner;
            owner.activity.downloadDialog.dismiss();
            // The old editor is finished here, before MusicSuccessTask starts a new one, so the
            // old one is not left under it.
            final Activity activity = VideoEditorActivity.instance;
            if (activity != null) {
                activity.finish();
            }
            final MusicTrimActivity musicTrimActivity = owner.activity;
            final AdManager adManager = musicTrimActivity.adLoader;
            final AppCompatActivity hostActivity = musicTrimActivity.selfActivity;
            // One host activity gives both the ad's context and the AdConfig that supplies the
            // interstitial id.
            adManager.showAd(hostActivity, new MusicSuccessTask(owner), new AdConfig(hostActivity).getInterstitialAdId());

    }

}
