package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.VideoView;

import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The host's part for media files under Robolectric: makes short test media with /usr/bin/ffmpeg,
 * reads them with /usr/bin/ffprobe and tells Robolectric's media shadows what the platform would
 * report (metadata, player duration and size, extractor tracks), and plays the platform's part of
 * a VideoView becoming prepared.
 */
public final class HostMedia {
    /** What ffprobe read from a file. */
    public static final class Probe {
        public int durationMs, width, height, rotation;
        public boolean hasVideo, hasAudio;
        public int streams;
    }

    /** A test video: a moving test picture, with a tone as audio when withAudio. */
    public static File video(File file, double seconds, int width, int height, boolean withAudio) {
        List<String> args = new ArrayList<>(Arrays.asList("-f", "lavfi", "-i", "testsrc=size=" + width + "x" + height + ":rate=25"));
        if (withAudio) {
            args.addAll(Arrays.asList("-f", "lavfi", "-i", "sine=frequency=440:sample_rate=22050", "-c:a", "aac", "-shortest"));
        }
        args.addAll(Arrays.asList("-t", String.valueOf(seconds), "-c:v", "mpeg4", "-q:v", "10", file.getAbsolutePath()));
        ffmpeg(args);
        return file;
    }

    /** A test song: a tone as mp3. */
    public static File audio(File file, double seconds) {
        ffmpeg(Arrays.asList("-f", "lavfi", "-i", "sine=frequency=330:sample_rate=22050", "-t", String.valueOf(seconds), file.getAbsolutePath()));
        return file;
    }

    /** The first picture of a video as raw bytes in the given pixel format (rgb24, gray...). */
    public static byte[] firstFrame(File video, String pixelFormat) {
        File raw = new File(video.getParentFile(), video.getName() + "." + pixelFormat);
        ffmpeg(Arrays.asList("-i", video.getPath(), "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", pixelFormat, raw.getPath()));
        try {
            return Files.readAllBytes(raw.toPath());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A test photo (JPEG, PNG or GIF by the file's extension) of one colour, e.g. "red". */
    public static File image(File file, int width, int height, String color) {
        ffmpeg(Arrays.asList("-f", "lavfi", "-i", "color=c=" + color + ":size=" + width + "x" + height, "-frames:v", "1", file.getAbsolutePath()));
        return file;
    }

    /** Runs /usr/bin/ffmpeg with the arguments and fails the test if it does not succeed. */
    public static void ffmpeg(List<String> args) {
        file(args.get(args.size() - 1)).getParentFile().mkdirs();
        List<String> command = new ArrayList<>(Arrays.asList("/usr/bin/ffmpeg", "-v", "error", "-y", "-nostdin"));
        command.addAll(args);
        run(command);
    }

    public static Probe probe(File file) {
        Probe probe = new Probe();
        for (String line : run(Arrays.asList("/usr/bin/ffprobe", "-v", "error", "-show_entries",
                "format=duration:stream=codec_type,width,height:stream_side_data=rotation", "-of", "default=nw=1",
                file.getAbsolutePath()))) {
            String[] kv = line.split("=", 2);
            switch (kv[0]) {
                case "codec_type":
                    probe.streams++;
                    probe.hasVideo |= kv[1].equals("video");
                    probe.hasAudio |= kv[1].equals("audio");
                    break;
                case "width": probe.width = Integer.parseInt(kv[1]); break;
                case "height": probe.height = Integer.parseInt(kv[1]); break;
                case "rotation": probe.rotation = (360 - Integer.parseInt(kv[1])) % 360; break;
                case "duration": probe.durationMs = (int) Math.round(Double.parseDouble(kv[1]) * 1000); break;
                default:
            }
        }
        return probe;
    }

    /**
     * Registers the file with the media shadows, under its path and its file:// URI: the metadata
     * a MediaMetadataRetriever reads, the duration a MediaPlayer reports and the tracks a
     * MediaExtractor counts.
     */
    public static Probe register(File file) {
        Probe probe = probe(file);
        String path = file.getAbsolutePath();
        for (String source : new String[]{path, Uri.fromFile(file).toString()}) {
            put(source, MediaMetadataRetriever.METADATA_KEY_DURATION, probe.durationMs);
            if (probe.hasVideo) {
                put(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, probe.width);
                put(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, probe.height);
                put(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, probe.rotation);
            }
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), new ShadowMediaPlayer.MediaInfo(probe.durationMs, 0));
        }
        if (probe.hasVideo) {
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), MediaFormat.createVideoFormat("video/mp4v-es", probe.width, probe.height), new byte[0]);
        }
        if (probe.hasAudio) {
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), MediaFormat.createAudioFormat("audio/mp4a-latm", 22050, 1), new byte[0]);
        }
        return probe;
    }

    private static void put(String source, int key, int value) {
        ShadowMediaMetadataRetriever.addMetadata(source, key, String.valueOf(value));
    }

    /** A platform player prepared on the registered file, reporting the file's picture size. */
    public static MediaPlayer player(File file) throws IOException {
        Probe probe = probe(file);
        MediaPlayer player = new MediaPlayer() {
            @Override
            public int getVideoWidth() {
                return probe.width;
            }

            @Override
            public int getVideoHeight() {
                return probe.height;
            }
        };
        player.setDataSource(file.getAbsolutePath());
        player.prepare();
        return player;
    }

    /** The platform's part of a VideoView on the registered file becoming prepared. */
    public static void prepare(VideoView view, File file) throws IOException {
        shadowOf(view).setDuration(probe(file).durationMs);
        shadowOf(view).getOnPreparedListener().onPrepared(player(file));
    }

    private static File file(String path) {
        return new File(path).getAbsoluteFile();
    }

    private static List<String> run(List<String> command) {
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            List<String> lines = new ArrayList<>();
            try (BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = out.readLine()) != null; ) {
                    lines.add(line);
                }
            }
            if (process.waitFor() != 0) {
                throw new AssertionError(command + " failed: " + lines);
            }
            return lines;
        } catch (IOException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
