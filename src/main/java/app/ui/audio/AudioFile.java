package app.ui.audio;

/**
 * Holds the progress listener of an audio file being read.
 */
public class AudioFile {

    /** Told the fraction read so far (0..1); returning false stops the reading. */
    public interface ProgressListener {
        boolean onProgress(double fraction);
    }
}
