/*
 * When run, hides the magic screen's overlay view; 8 equals View.GONE, so the view also gives up
 * its layout space.
 */
package app.ui.callbacks;

import com.ixviro.videoeditor.Activity.MagicActivity;

public final class MagicHideRunnable implements Runnable {
    public final MagicActivity activity;

    @Override
    public final void run() {
        this.activity.overlayView.setVisibility(8);
    }

    public MagicHideRunnable(MagicActivity activity) {
        this.activity = activity;
    }
}
