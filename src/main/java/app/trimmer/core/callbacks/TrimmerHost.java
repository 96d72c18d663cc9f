package app.trimmer.core.callbacks;

/**
 * The screen a trimmer view works for; the trimmer's listeners cast it back to that screen.
 */
public interface TrimmerHost {
}
