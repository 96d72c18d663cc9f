package app.ui.callbacks;

import android.media.MediaPlayer;

import com.ixviro.videoeditor.Activity.MagicActivity;

/**
 * Switches into preview mode and starts progress polling half a second later.
 */
public final class ShowPreviewRunnable implements Runnable {
    
    public final MagicActivity activity;

    @Override
    public final void run() {
        MagicActivity importActivity = this.activity;
        // Set before pausing so the flag already reads true when playback stops.
        importActivity.isPreviewing = true;
        MediaPlayer player = importActivity.mediaPlayer;
        if (player != null && player.isPlaying()) {
            importActivity.mediaPlayer.pause();
        }
        // A value of 0 is View.VISIBLE.
        importActivity.previewView.setVisibility(0);
        importActivity.handler.removeCallbacks(importActivity.previewRunnable);
        importActivity.previewRunnable = new ProgressPoller(importActivity);
        importActivity.handler.postDelayed(importActivity.previewRunnable, 500);
    }

    public ShowPreviewRunnable(MagicActivity activity) {
        this.activity = activity;
    }
}
