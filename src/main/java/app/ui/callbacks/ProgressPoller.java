/*
 * Polls the magic screen every 500 ms until it holds at least five items. It then sets the title
 * for item 0, calls onItemsReady and starts the preview.
 */
package app.ui.callbacks;

import com.ixviro.videoeditor.Activity.MagicActivity;

public final class ProgressPoller implements Runnable {
    public final MagicActivity activity;

    public ProgressPoller(MagicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // poll again until at least five items are available
        if (activity.items.size() < 5) {
            // Removing before posting keeps at most one pending poll, even if run is triggered
            // again while one is queued.
            activity.handler.removeCallbacks(activity.pollRunnable);
            activity.handler.postDelayed(activity.pollRunnable, 500L);
        } else {
            activity.titleText.setText(activity.buildTitle(0));
            activity.onItemsReady();
            activity.startPreview();
        }
    }
}
