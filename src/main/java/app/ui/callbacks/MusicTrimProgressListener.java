package app.ui.callbacks;

import com.ixviro.videoeditor.Activity.MusicTrimActivity;

import app.ui.audio.AudioFile;

public final class MusicTrimProgressListener implements AudioFile.ProgressListener {
    public final MusicTrimActivity activity;

    @Override
    public final boolean onProgress(double d) {
        MusicTrimActivity musicTrimActivity = this.activity;
        long currentTimeMillis = System.currentTimeMillis();
        // throttle dialog updates to one per 100 ms
        if (currentTimeMillis - musicTrimActivity.startTimeMs > 100) {
            // d is scaled by the dialog's max; for example, max 100 and d 0.37 give 37.
            musicTrimActivity.progressDialog.setProgress((int) (musicTrimActivity.progressDialog.getMax() * d));
            // The timestamp moves only when the dialog is actually updated.
            musicTrimActivity.startTimeMs = currentTimeMillis;
        }
        return musicTrimActivity.isActive;
    }

    public MusicTrimProgressListener(MusicTrimActivity musicTrimActivity) {
        this.activity = musicTrimActivity;
    }
}
