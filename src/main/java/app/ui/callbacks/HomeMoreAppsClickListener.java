/*
 * Click handler that links the home screen's more-apps button to the activity's ad manager, with
 * OpenMoreAppAction as the step that runs after the interstitial.
 */
package app.ui.callbacks;

import android.view.View;

import app.ads.nativeview.AdConfig;
import app.ads.nativeview.AdManager;
import editor.utils.EditorHelper;
import com.ixviro.videoeditor.Activity.HomeActivity;

import java.util.Objects;

/**
 * Bounces the clicked view. Shows an ad, then the more-apps screen, only when there are apps to show.
 */
public final class HomeMoreAppsClickListener implements View.OnClickListener {
    
    public final HomeActivity activity;

    @Override
    public final void onClick(View view) {
        EditorHelper.getInstance().bounceView(view);
        // The list is static on HomeActivity, so all instances share it; when it is empty, a click
        // only bounces the view.
        if (HomeActivity.moreApps.size() > 0) {
            AdManager adManager = activity.adManager;
            // Throws NullPointerException if the activity has no ad manager yet, before any ad is
            // requested.
            Objects.requireNonNull(adManager);
            HomeActivity context = activity.context;
            // Each click builds a new AdConfig on the activity's context field to read the
            // interstitial id.
            adManager.showAd(context, new OpenMoreAppAction(activity), new AdConfig(context).getInterstitialAdId());
        }
    }

    public HomeMoreAppsClickListener(HomeActivity activity) {
        this.activity = activity;
    }
}
