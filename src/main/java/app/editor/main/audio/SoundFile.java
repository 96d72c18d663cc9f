package app.editor.main.audio;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import app.ui.audio.AudioFile;

/**
 * An audio file read for the trimmer: FFmpeg decodes it to mono 16-bit samples at 44100 Hz, cut
 * into frames of 882 samples (50 a second), and each frame keeps its loudness (RMS) for the
 * waveform. A range of frames is written back out by FFmpeg without re-encoding.
 */
public class SoundFile {
    private static final int SAMPLE_RATE = 44100;
    private static final int SAMPLES_PER_FRAME = 882;

    private final File file;
    private final int[] frameGains;

    private SoundFile(File file, int[] frameGains) {
        this.file = file;
        this.frameGains = frameGains;
    }

    /**
     * Decodes the file. Null when FFmpeg cannot decode it or the listener stops the reading.
     */
    public static SoundFile create(String path, AudioFile.ProgressListener listener) throws IOException {
        File file = new File(path);
        if (!file.isFile()) {
            throw new FileNotFoundException(path);
        }
        File pcm = File.createTempFile("sound", ".pcm");
        try {
            Config.enableStatisticsCallback(null);
            if (FFmpeg.execute(new String[]{"-i", path, "-vn", "-f", "s16le", "-ac", "1", "-ar",
                    String.valueOf(SAMPLE_RATE), pcm.getPath()}) != 0) {
                return null;
            }
            int numFrames = (int) ((pcm.length() / 2 + SAMPLES_PER_FRAME - 1) / SAMPLES_PER_FRAME);
            int[] gains = new int[numFrames];
            byte[] buffer = new byte[SAMPLES_PER_FRAME * 2];
            try (InputStream in = new BufferedInputStream(new FileInputStream(pcm))) {
                for (int frame = 0; frame < numFrames; frame++) {
                    int read = 0;
                    for (int n; read < buffer.length && (n = in.read(buffer, read, buffer.length - read)) > 0; ) {
                        read += n;
                    }
                    double sum = 0;
                    for (int i = 0; i + 1 < read; i += 2) {
                        int sample = (short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8));
                        sum += (double) sample * sample;
                    }
                    gains[frame] = (int) Math.sqrt(sum / Math.max(1, read / 2));
                    if (frame % 100 == 0 && !listener.onProgress((double) frame / numFrames)) {
                        return null;
                    }
                }
            }
            return new SoundFile(file, gains);
        } finally {
            pcm.delete();
        }
    }

    public int getNumFrames() {
        return frameGains.length;
    }

    public int getSamplesPerFrame() {
        return SAMPLES_PER_FRAME;
    }

    public int getSampleRate() {
        return SAMPLE_RATE;
    }

    public int[] getFrameGains() {
        return frameGains;
    }

    /** Where the frame starts in the file, taking the bytes as spread evenly over the frames. */
    public int frameToByteOffset(int frame) {
        return (int) (file.length() * frame / Math.max(1, frameGains.length));
    }

    /** Copies numFrames frames from startFrame into out, in the file's own format. */
    public void writeFile(File out, int startFrame, int numFrames) throws IOException {
        Config.enableStatisticsCallback(null);
        if (FFmpeg.execute(new String[]{"-ss", seconds(startFrame), "-t", seconds(numFrames), "-i",
                file.getPath(), "-vn", "-c", "copy", out.getPath()}) != 0) {
            throw new IOException("FFmpeg could not write " + out);
        }
    }

    private static String seconds(int frames) {
        return String.format(Locale.US, "%.3f", (double) frames * SAMPLES_PER_FRAME / SAMPLE_RATE);
    }
}
