/*
 * Routes taps on the sticker screen's bottom bar. Packs and Create each start their activity from
 * the held WaStickerActivity. Every other item is simply accepted as the new selection.
 */
package app.ui.stickers.listeners;

import android.content.Intent;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sytenix.magicvdoedit.R;
import com.sytenix.magicvdoedit.wastickers.stickersActivities.CreateOwnStickerActivity;
import com.sytenix.magicvdoedit.wastickers.stickersActivities.StickerPackListActivity;
import com.sytenix.magicvdoedit.wastickers.stickersActivities.WaStickerActivity;

/**
 * Bottom-navigation listener for
 * {@link com.sytenix.magicvdoedit.wastickers.stickersActivities.WaStickerActivity}.
 */
public final class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * The screen whose bottom bar this listens to; it also serves as the Context for each Intent.
     */
    public final WaStickerActivity activity;

    public BottomNavListener(WaStickerActivity activity) {
        this.activity = activity;
    }

    /**
     * Packs and Create open their screens and leave Home selected, so either can be tapped again.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning false tells BottomNavigationView not to mark the tapped item as selected, and
        // true marks it.
        switch (item.getItemId()) {
            case R.id.sticker_nav_packs:
                activity.startActivity(new Intent(activity, StickerPackListActivity.class));
                return false;
            case R.id.sticker_nav_create:
                activity.startActivity(new Intent(activity, CreateOwnStickerActivity.class));
                return false;
            // Any other item, such as Home, starts nothing and is shown as selected.
            default:
                return true;
        }
    }
}
