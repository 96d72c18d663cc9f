package app.video.core.util;

import android.view.View;

/** Told whether a banner loaded. */
public interface AdLoadListener {
    void adLoaded(View view);

    void adFailed(String error);
}
