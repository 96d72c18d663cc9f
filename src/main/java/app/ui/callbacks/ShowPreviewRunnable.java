/*
 * Runnable that puts the magic activity into preview mode. It pauses playback if the player is
 * running, shows the preview view, and replaces any pending poller with a new ProgressPoller
 * posted after 500 ms.
 */
package app.ui.callbacks;

import android.media.MediaPlayer;

import com.ixviro.videoeditor.Activity.MagicActivity;

public final class ShowPreviewRunnable implements Runnable {
    
    public final MagicActivity activity;

    @Override
    public final void run() {
        activity.isPreviewing = true;
        MediaPlayer player = activity.mediaPlayer;
        if (player != null && player.isPlaying()) {
            activity.mediaPlayer.pause();
        }
        // 0 is View.VISIBLE.
        activity.previewView.setVisibility(0);
        // Removing the old poller before replacing the field drops its pending posts, so only the
        // new poller stays scheduled from here.
        activity.handler.removeCallbacks(activity.previewRunnable);
        activity.previewRunnable = new ProgressPoller(activity);
        activity.handler.postDelayed(activity.previewRunnable, 500);
    }

    public ShowPreviewRunnable(MagicActivity activity) {
        this.activity = activity;
    }
}
