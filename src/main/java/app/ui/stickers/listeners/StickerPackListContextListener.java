/*
 * Performs Hilt member injection for the sticker pack list screen when its context first becomes
 * available.
 */
package app.ui.stickers.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.sytenix.magicvdoedit.wastickers.stickersActivities.Hilt_StickerPackListActivity;
import com.sytenix.magicvdoedit.wastickers.stickersActivities.StickerPackListActivity;

/**
 * Injects {@link StickerPackListActivity} the first time its context becomes available.
 */
public class StickerPackListContextListener implements OnContextAvailableListener {
    public final Hilt_StickerPackListActivity activity;

    public StickerPackListContextListener(Hilt_StickerPackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        final Hilt_StickerPackListActivity hiltActivity = activity;
        // The injected flag lives on the activity, so a repeat callback skips injection.
        if (!hiltActivity.injected) {
            // Set before injecting, so it is already true by the time the injection call runs.
            hiltActivity.injected = true;
            ((StickerPackListInjector) hiltActivity.generatedComponent()).injectStickerPackList((StickerPackListActivity) hiltActivity);
        }
    }
}
