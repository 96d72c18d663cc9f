/*
 * Hilt entry point on the activity component through which the sticker pack list screen is
 * injected.
 */
package app.ui.stickers.listeners;

import com.sytenix.magicvdoedit.wastickers.stickersActivities.StickerPackListActivity;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

/**
 * Component injector method used by {@link StickerPackListContextListener}.
 */
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface StickerPackListInjector {
    /**
     * StickerPackListContextListener calls this with its activity, guarded by the injected flag.
     */
    void injectStickerPackList(StickerPackListActivity activity);
}
