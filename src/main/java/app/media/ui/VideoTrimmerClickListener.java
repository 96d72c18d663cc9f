/*
 * Click handler for a gallery video cell. It shows an interstitial ad through the fragment's
 * AdManager, with the id from a new AdConfig, and passes a StartVideoTrimmerCallback so the
 * trimmer opens for the same position after the ad closes.
 */
package app.media.ui;

import android.view.View;

import app.ads.nativeview.AdConfig;
import app.ads.nativeview.AdManager;

public final class VideoTrimmerClickListener implements View.OnClickListener {
    public final VideoGalleryFragment.VideoGridAdapter owner;
    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AdManager adManager = owner.fragment.adManager;
        VideoGalleryFragment videoGalleryFragment = owner.fragment;
        adManager.showAd(videoGalleryFragment.activity, new StartVideoTrimmerCallback(owner, position), new AdConfig(videoGalleryFragment.activity).getInterstitialAdId());
    }

    public VideoTrimmerClickListener(VideoGalleryFragment.VideoGridAdapter videoGridAdapter, int i) {
        this.owner = videoGridAdapter;
        this.position = i;
    }
}
