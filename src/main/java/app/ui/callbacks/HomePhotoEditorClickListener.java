/*
 * Click handler on the home screen that calls bounceView on the tapped view, then shows an
 * interstitial ad with HomeToGallery as its close callback.
 */
package app.ui.callbacks;

import android.view.View;

import com.ixviro.videoeditor.Activity.HomeActivity;

import app.ads.nativeview.AdConfig;
import app.ads.nativeview.AdManager;
import editor.utils.EditorHelper;

public final class HomePhotoEditorClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public HomePhotoEditorClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        EditorHelper.getInstance().bounceView(view);
        AdManager adManager = this.activity.adManager;
        HomeActivity homeContext = this.activity.activity;
        // HomeToGallery is handed to the ad manager as the close callback instead of opening the
        // gallery directly.
        adManager.showAd(homeContext, new HomeToGallery(this.activity), new AdConfig(this.activity.activity).getInterstitialAdId());

    }

}
