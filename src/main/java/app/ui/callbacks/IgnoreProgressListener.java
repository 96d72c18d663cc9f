package app.ui.callbacks;

import app.ui.audio.AudioFile;

/**
 * Ignores the reading progress and always lets the reading go on.
 */
public final class IgnoreProgressListener implements AudioFile.ProgressListener {
    public static final IgnoreProgressListener INSTANCE = new IgnoreProgressListener();

    @Override
    public final boolean onProgress(double fraction) {
        return true;
    }
}
