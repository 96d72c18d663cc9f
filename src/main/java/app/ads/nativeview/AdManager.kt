package app.ads.nativeview

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.ads.core.util.listener.AdCloseEvent
import com.sytenix.magicvdoedit.sdownloader.interfac.NativeAdListener

/**
 * Plain ad stand-in: no ad network is reached and no ad ever shows. Banners and native slots stay
 * empty, and every interstitial runs the caller's close event at once, so each flow goes on.
 */
class AdManager {

    /** An interstitial that never finishes loading. */
    class InterstitialAd {
        fun isLoaded(): Boolean = false
    }

    companion object {
        /** Stays null: no interstitial is ever loaded. */
        @JvmStatic
        var interstitialAd: InterstitialAd? = null

        fun loadBanner(activity: Activity, adId: String?) {}

        fun loadPlayerBanner(activity: Activity, adId: String?) {}

        fun preloadNative(activity: Activity, adId: String?, listener: Any?) {}

        fun loadInterstitialAd(activity: Activity, adId: String?) {}

        fun initAds(activity: Activity) {}

        /** Called from the screens' onResume to load the next interstitial. */
        fun preloadAd(activity: Activity) {}
    }

    /** Shows no ad; the close event runs at once. */
    fun showAd(activity: Activity, closeEvent: AdCloseEvent, adId: String?) {
        closeEvent.setAdmobCloseEvent()
    }

    /** Leaves the banner container empty. */
    fun loadBanner(activity: Activity, closeEvent: AdCloseEvent?, adId: String?, container: LinearLayout?, placeholder: View?) {}

    /** Places no native ad; the listener is told it failed. */
    fun loadNativeAd(
        activity: Activity, adId: String?, container: FrameLayout?, large: Boolean, layoutType: Int,
        placeholder: ImageView?, listener: NativeAdListener?
    ) {
        listener?.setNativeFailed()
    }
}
