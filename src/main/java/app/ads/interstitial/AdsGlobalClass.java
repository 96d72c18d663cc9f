package app.ads.interstitial;

import android.app.Activity;

/**
 * Plain ad stand-in for the interstitial helper: no ad is ever loaded, so none is due.
 */
public class AdsGlobalClass {

    public static void loadAdIfDue(Activity activity, String adId) {
    }

    /** The "loading ad" dialog shown before an interstitial; without ads there is none. */
    public static void createAdDialog(Activity activity) {
    }
}
