/*
 * Click handler for a saved-video item. It shows an interstitial ad through the fragment's
 * AdManager, with the id from a new AdConfig, and passes a SaveVideoCallback for the same adapter
 * and position so the save screen opens after the ad closes.
 */
package app.media.ui;

import android.view.View;

import app.ads.nativeview.AdConfig;
import app.ads.nativeview.AdManager;

public final class ShowSaveVideoClickListener implements View.OnClickListener {
    public final SavedVideosFragment.SavedVideosAdapter owner;
    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AdManager adManager = owner.fragment.adManager;
        SavedVideosFragment savedVideosFragment = owner.fragment;
        adManager.showAd(savedVideosFragment.activity, new SaveVideoCallback(owner, position), new AdConfig(savedVideosFragment.activity).getInterstitialAdId());
    }

    public ShowSaveVideoClickListener(SavedVideosFragment.SavedVideosAdapter savedVideosAdapter, int i) {
        this.owner = savedVideosAdapter;
        this.position = i;
    }
}
