package app.magic.main.appopen;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Plain ad stand-in for the app-open ad loader: no ad loads, so the listener is told at once that
 * it failed and the caller goes on.
 */
public class AppOpenAdLoader {
    private final AppOpenAdListener listener;

    private AppOpenAdLoader(AppOpenAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        listener.onAdFailed();
    }

    public static class Builder {
        public WeakReference<Activity> activityRef;
        public AppOpenAdListener listener;

        public Builder(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        public AppOpenAdLoader build() {
            return new AppOpenAdLoader(listener);
        }
    }
}
