/*
 * Each tap goes through the shared EditorHelper for the bounce before any ad work. The same
 * HomeActivity is used for both the ad manager and the action.
 */
package app.ui.callbacks;

import android.view.View;

import app.ads.nativeview.AdConfig;
import app.ads.nativeview.AdManager;

import com.ixviro.videoeditor.Activity.HomeActivity;

import editor.utils.EditorHelper;

/**
 * Bounces the tapped view, then shows an interstitial whose close opens the video picker
 * (HomeToSelectVideo).
 */
public final class HomeVideoEditorClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public HomeVideoEditorClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Called before showAd, so the animation starts whatever the ad call does.
        EditorHelper.getInstance().bounceView(view);

        AdManager adManager = activity.adManager;
        // The host and AdConfig use the HomeActivity held in activity.activity, not the listener's
        // own reference.
        HomeActivity homeActivity = activity.activity;
        adManager.showAd(
                homeActivity,
                new HomeToSelectVideo(activity),
                new AdConfig(homeActivity).getInterstitialAdId()
        );
    }
}
