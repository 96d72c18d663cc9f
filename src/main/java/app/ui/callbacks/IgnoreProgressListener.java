package app.ui.callbacks;

import com.ixviro.videoeditor.Activity.MusicTrimActivity;

import app.ui.audio.AudioFile;

/**
 * Accepts every duration, so no clip is ever rejected by length.
 */
public final class IgnoreProgressListener implements AudioFile.DurationCheck {
    public static final IgnoreProgressListener INSTANCE = new IgnoreProgressListener();

    @Override
    public final boolean onProgress(double duration) {
        int zero = MusicTrimActivity.ZERO;
        return true;
    }
}
