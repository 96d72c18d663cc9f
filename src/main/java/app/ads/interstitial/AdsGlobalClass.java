package app.ads.interstitial;

import android.app.Activity;

import app.video.core.ads.interstitial.AdCallbackListener;

/**
 * Plain ad stand-in for the interstitial helper: no ad is ever loaded, so none is due.
 */
public class AdsGlobalClass {

    public static void loadAdIfDue(Activity activity, String adId) {
    }

    /** The "loading ad" dialog shown before an interstitial; without ads there is none. */
    public static void createAdDialog(Activity activity) {
    }

    /** Shows no interstitial: the listener is told at once that it closed. */
    public void showAd(Activity activity, AdCallbackListener listener, String adId) {
        listener.adClosed();
    }
}
