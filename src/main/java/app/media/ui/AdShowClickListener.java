/*
 * Handles a tap on a video in the folder grid by asking the fragment's AdManager to show an
 * interstitial ad. The VideoTrimmerLauncher it passes in opens the trimmer for the tapped position
 * once the ad closes.
 */
package app.media.ui;

import android.app.Activity;
import android.view.View;

import app.ads.nativeview.AdConfig;
import app.ads.nativeview.AdManager;

public final class AdShowClickListener implements View.OnClickListener {
    public final VideoFolderFragment.VideoGridAdapter owner;
    public final int position;

    public AdShowClickListener(VideoFolderFragment.VideoGridAdapter videoGridAdapter, int i) {
        this.owner = videoGridAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        VideoFolderFragment fragment = owner.fragment;
        AdManager adManager = fragment.adManager;
        Activity activity = fragment.activity;
        // A new AdConfig is built on the same activity for each tap, and the interstitial id is
        // read from it.
        adManager.showAd(activity, new VideoTrimmerLauncher(owner, position), new AdConfig(activity).getInterstitialAdId());
    }
}
