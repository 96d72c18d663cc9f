package app.trimmer.core.callbacks;

/**
 * Told the trimmer's playback position: time and max in milliseconds, scale as a percentage.
 */
public interface ProgressCallback {
    void updateProgress(int time, int max, float scale);
}
