package app.ads.nativeview;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ads.core.util.listener.AdCloseEvent;
import app.video.core.util.AdLoadListener;
import com.sytenix.magicvdoedit.sdownloader.interfac.NativeAdListener;

/**
 * Plain ad stand-in: no ad network is reached and no ad ever shows. Banners and native slots stay
 * empty, and every interstitial runs the caller's close event at once, so each flow goes on.
 */
public class AdManager {

    /** An interstitial that never finishes loading. */
    public static class InterstitialAd {
        public boolean isLoaded() {
            return false;
        }
    }

    /** Stays null: no interstitial is ever loaded. */
    public static InterstitialAd interstitialAd;

    public static void loadBanner(Activity activity, String adId) {
    }

    public static void loadPlayerBanner(Activity activity, String adId) {
    }

    public static void preloadNative(Activity activity, String adId, Object listener) {
    }

    public static void loadInterstitialAd(Activity activity, String adId) {
    }

    public static void initAds(Activity activity) {
    }

    /** Called from the screens' onResume to load the next interstitial. */
    public static void preloadAd(Activity activity) {
    }

    /** Shows no ad; the close event runs at once. */
    public void showAd(Activity activity, AdCloseEvent closeEvent, String adId) {
        closeEvent.setAdmobCloseEvent();
    }

    /** Leaves the banner container empty. */
    public void loadBanner(Activity activity, AdCloseEvent closeEvent, String adId, LinearLayout container, View placeholder) {
    }

    /** Leaves the banner container empty; the listener is told no banner loaded. */
    public void loadBanner(Activity activity, AdLoadListener listener, String adId, LinearLayout container, View placeholder) {
        listener.adFailed(null);
    }

    /** Places no native ad; the listener is told it failed. */
    public void loadNativeAd(Activity activity, String adId, FrameLayout container, boolean large, int layoutType,
                             ImageView placeholder, NativeAdListener listener) {
        if (listener != null) {
            listener.setNativeFailed();
        }
    }
}
