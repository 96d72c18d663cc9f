/*
 * Retry action for a failed pack import that restarts the download on the details screen.
 */
package app.ui.stickers.listeners;

import android.view.View;

import com.sytenix.magicvdoedit.wastickers.stickersActivities.StickerPackDetailsActivity;

public final class StickerPackRetryListener implements View.OnClickListener {
    public final StickerPackDetailsActivity activity;

    public StickerPackRetryListener(StickerPackDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clears the in-progress flag before startDownload is called, so the restart begins with
        // it reset.
        activity.downloadInProgress = false;
        activity.startDownload();
    }
}
