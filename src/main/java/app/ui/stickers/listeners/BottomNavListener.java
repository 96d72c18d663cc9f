package app.ui.stickers.listeners;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sytenix.magicvdoedit.wastickers.stickersActivities.WaStickerActivity;

/**
 * Bottom-navigation listener for
 * {@link com.sytenix.magicvdoedit.wastickers.stickersActivities.WaStickerActivity}.
 */
public final class BottomNavListener implements BottomNavigationView.b {
    public final WaStickerActivity activity;

    /**
     * Holds the activity only; no selection handling is defined in this class body.
     */
    public BottomNavListener(WaStickerActivity activity) {
        this.activity = activity;
    }
}
