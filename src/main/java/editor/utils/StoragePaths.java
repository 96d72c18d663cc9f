package editor.utils;

import android.os.Environment;

import java.io.File;

/**
 * The app's folders on external storage. Work files live under "MagicVideoEditor/.work" and are
 * emptied by the screens that own them; results are kept in the creation folders.
 */
public class StoragePaths {
    public static final File root = new File(Environment.getExternalStorageDirectory(), "MagicVideoEditor");
    public static final File work = new File(root, ".work");

    /** Exported videos and GIFs. */
    public static File outputDir = new File(root, "Creations");
    /** Saved videos listed under My creations. */
    public static File videoDirectory = outputDir;
    /** Saved photos listed under My creations. */
    public static File imagesDir = new File(root, "Images");
    /** The app's cache folder; the splash points it at the context's cache dir. */
    public static File cacheDir = new File(work, "cache");
    public static File tempDir = new File(work, "temp");
    /** Results of the editor's tools (reverse, filter, text), each opened in a new editor. */
    public static File videoDir = new File(work, "video");
    /** What the editor leaves behind when its video is discarded. */
    public static File folder = videoDir;
    public static File tempVideoDir = new File(work, "trim");
    public static File videoTempDir = new File(work, "music_video");
    public static File audioDir = new File(work, "audio");
    public static File musicDir = new File(work, "music");
    public static File musicTempDir = new File(work, "music_temp");
    public static File textDir = new File(work, "text");
    public static File overlayDir = new File(work, "overlay");
    public static File dir = new File(work, "photos");
    public static File photoDir = new File(work, "arrange");
    public static File frameDir = new File(work, "frame");
    public static File framesDir = new File(work, "frames");
    public static File concatDir = new File(work, "concat");
    public static File listDir = new File(work, "list");
}
