package com.sytenix.magicvdoedit.wastickers.stickersActivities;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.stickers.listeners.StickerPackListContextListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Hilt's base of {@link StickerPackListActivity}, written out: once its context is available,
 * StickerPackListContextListener injects it through the activity component.
 */
public abstract class Hilt_StickerPackListActivity extends AppCompatActivity {
    private ActivityComponentManager componentManager;
    public boolean injected = false;

    public Hilt_StickerPackListActivity() {
        addOnContextAvailableListener(new StickerPackListContextListener(this));
    }

    public final Object generatedComponent() {
        if (componentManager == null) {
            componentManager = new ActivityComponentManager(this);
        }
        return componentManager.generatedComponent();
    }
}
