/*
 * Resumes work on the pack details screen when the ad-close event fires.
 */
package app.ui.stickers.listeners;

import com.sytenix.magicvdoedit.wastickers.stickersActivities.StickerPackDetailsActivity;

import app.ads.core.util.listener.AdCloseEvent;

public final class DetailsAdmobCloseListener implements AdCloseEvent {
    public final StickerPackDetailsActivity activity;

    public DetailsAdmobCloseListener(StickerPackDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setAdmobCloseEvent() {
        // Passes the activity's current stickerPack field back into setupStickerPack, so the pack
        // is set up once the ad closes.
        activity.setupStickerPack(activity.stickerPack);
    }
}
