/*
 * Handles a tap on a saved image by showing an interstitial ad through the fragment's AdManager.
 * OpenSavedPhotoListener is the close callback, and it opens the photo viewer for this position.
 */
package app.media.ui;

import android.app.Activity;
import android.view.View;

import app.ads.nativeview.AdConfig;
import app.ads.nativeview.AdManager;

public final class SavedPhotoClickListener implements View.OnClickListener {
    public final ImageGalleryFragment.ImageGridAdapter owner;
    public final int position;

    public SavedPhotoClickListener(ImageGalleryFragment.ImageGridAdapter imageGridAdapter, int i) {
        this.owner = imageGridAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ImageGalleryFragment fragment = owner.fragment;
        AdManager adManager = fragment.adManager;
        Activity activity = fragment.activity;
        // The position is captured when the row is bound and handed on, so the viewer opens
        // whatever path sits at that index once the ad closes.
        adManager.showAd(activity, new OpenSavedPhotoListener(owner, position), new AdConfig(activity).getInterstitialAdId());
    }
}
