package app.ui.callbacks;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixviro.videoeditor.Activity.SavedPhotoActivity;

import app.ads.nativeview.AdConfig;
import app.ads.nativeview.AdManager;

/**
 * Home button action on the saved-photo screen. An ad is shown first, and home opens in SavedPhotoToHome
 * after it closes.
 */
public final class SavedPhotoHomeClick implements View.OnClickListener {

    public final SavedPhotoActivity activity;

    public SavedPhotoHomeClick(SavedPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final AdManager adManager = this.activity.adManager;
        final SavedPhotoActivity activity = this.activity;
        final AppCompatActivity hostActivity = activity.activity;
            adManager.showAd(activity.activity, new SavedPhotoToHome(activity), new AdConfig(hostActivity).getInterstitialAdId());

    }

}
