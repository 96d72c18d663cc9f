package app.ui.stickers.listeners;

import com.sytenix.magicvdoedit.wastickers.stickersActivities.StickerPackListActivity;

/**
 * Component injector method used by {@link StickerPackListContextListener}.
 */
public interface StickerPackListInjector {
    /**
     * Called on the cast result of generatedComponent() to inject the activity.
     */
    void injectStickerPackList(StickerPackListActivity activity);
}
