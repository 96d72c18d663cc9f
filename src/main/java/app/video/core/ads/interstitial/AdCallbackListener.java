package app.video.core.ads.interstitial;

/** Told when an interstitial shown by AdsGlobalClass is closed or dismissed. */
public interface AdCallbackListener {
    void adClosed();

    void adDismiss();
}
