package app.magic.main.appopen;

/**
 * Told when an app-open ad has been dismissed or could not be shown.
 */
public interface AppOpenAdListener {
    void onAdDismissed();

    void onAdFailed();
}
