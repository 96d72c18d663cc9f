package app.ui.callbacks;

import com.ixviro.videoeditor.Activity.MusicTrimActivity;

import app.ui.audio.AudioFile;

/**
 * Accepts every duration, so no clip is ever rejected by length.
 */
public final class AlwaysAcceptFilter implements AudioFile.ProgressListener {
    public static final AlwaysAcceptFilter INSTANCE = new AlwaysAcceptFilter();

    @Override
    public final boolean onProgress(double duration) {
        int zero = MusicTrimActivity.ZERO;
        return true;
    }
}
