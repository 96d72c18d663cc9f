/*
 * Hilt entry point installed in the activity component. Its single void method takes a
 * WaStickerActivity and injects that activity's members.
 */
package app.ui.stickers.listeners;

import com.sytenix.magicvdoedit.wastickers.stickersActivities.WaStickerActivity;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

/**
 * Component injector method used by {@link WaStickerContextListener}.
 */
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface WaStickerActivityInjector {
    void injectWaStickerActivity(WaStickerActivity activity);
}
