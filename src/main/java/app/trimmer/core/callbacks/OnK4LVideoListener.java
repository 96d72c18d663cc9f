package app.trimmer.core.callbacks;

/**
 * Told when the trimmer's video is prepared.
 */
public interface OnK4LVideoListener {
    void onVideoPrepared();
}
