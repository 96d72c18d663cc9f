package com.sytenix.magicvdoedit.wastickers.stickersActivities;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.stickers.listeners.WaStickerContextListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Hilt's base of {@link WaStickerActivity}, written out: once its context is available,
 * WaStickerContextListener injects it through the activity component.
 */
public abstract class Hilt_WaStickerActivity extends AppCompatActivity {
    private ActivityComponentManager componentManager;
    public boolean injected = false;

    public Hilt_WaStickerActivity() {
        addOnContextAvailableListener(new WaStickerContextListener(this));
    }

    public final Object generatedComponent() {
        if (componentManager == null) {
            componentManager = new ActivityComponentManager(this);
        }
        return componentManager.generatedComponent();
    }
}
