/*
 * On a click, plays the bounce animation, stores "photo" under typePhoto in the USER_PREF
 * preferences, then shows an ad whose close callback, HomeToGifGallery, carries on from the home
 * screen.
 */
package app.ui.callbacks;

import android.content.SharedPreferences;
import android.view.View;

import com.ixviro.videoeditor.Activity.HomeActivity;

import app.ads.nativeview.AdConfig;
import app.ads.nativeview.AdManager;

import editor.utils.EditorHelper;

import java.util.Objects;

public final class PhotoTypeClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public PhotoTypeClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditorHelper.getInstance().bounceView(view);
        Objects.requireNonNull(EditorHelper.getInstance());
        // Mode 0 is MODE_PRIVATE; apply writes to disk in the background but updates the in-memory
        // value at once, so later reads see "photo" straight away.
        SharedPreferences.Editor editor = activity.getSharedPreferences("USER_PREF", 0).edit();
        editor.putString("typePhoto", "photo");
        editor.apply();
        AdManager adManager = activity.adManager;
        // The same context hosts the ad and supplies the context for reading the interstitial ad
        // id.
        HomeActivity context = activity.context;
        adManager.showAd(context, new HomeToGifGallery(activity), new AdConfig(context).getInterstitialAdId());
    }
}
