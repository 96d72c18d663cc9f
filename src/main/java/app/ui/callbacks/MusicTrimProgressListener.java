package app.ui.callbacks;

import com.ixviro.videoeditor.Activity.MusicTrimActivity;

import app.ui.audio.AudioFile;

public final class MusicTrimProgressListener implements AudioFile.ProgressListener {
    public final MusicTrimActivity activity;

    @Override
    public final boolean onProgress(double fraction) {
        MusicTrimActivity activity = this.activity;
        long currentTimeMillis = System.currentTimeMillis();
        // throttle dialog updates to one per 100 ms
        if (currentTimeMillis - activity.startTimeMs > 100) {
            // fraction is scaled by the dialog's max; for example, max 100 and fraction 0.37 give 37.
            activity.progressDialog.setProgress((int) (activity.progressDialog.getMax() * fraction));
            // The timestamp moves only when the dialog is actually updated.
            activity.startTimeMs = currentTimeMillis;
        }
        return activity.isActive;
    }

    public MusicTrimProgressListener(MusicTrimActivity activity) {
        this.activity = activity;
    }
}
