/*
 * Performs Hilt member injection for the main sticker screen the first time its context becomes
 * available.
 */
package app.ui.stickers.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.sytenix.magicvdoedit.wastickers.stickersActivities.Hilt_WaStickerActivity;
import com.sytenix.magicvdoedit.wastickers.stickersActivities.WaStickerActivity;

/**
 * Injects {@link WaStickerActivity} the first time its context becomes available.
 */
public class WaStickerContextListener implements OnContextAvailableListener {
    public final Hilt_WaStickerActivity activity;

    public WaStickerContextListener(Hilt_WaStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        final Hilt_WaStickerActivity hiltActivity = activity;
        // Guards on the activity's injected flag and sets it first, so later callbacks skip
        // injection; the generated component must implement WaStickerActivityInjector for the cast
        // to succeed.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            ((WaStickerActivityInjector) hiltActivity.generatedComponent()).injectWaStickerActivity((WaStickerActivity) hiltActivity);
        }
    }
}
