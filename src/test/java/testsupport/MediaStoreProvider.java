/*
 * Acts as a read-only MediaStore whose only state is the list of added files and a cache of
 * ffprobe readings. Install it first so "media" URIs resolve to it, then add files. A file's _id
 * is its position in the list plus one. No rows are kept between calls: each query builds a new
 * SQLite table from the current files, skipping those the URI's kind or id rules out, and SQLite
 * then applies the caller's projection, selection and sort order. Insert, delete and update always
 * throw.
 */
package testsupport;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Locale;

/**
 * The host's MediaStore under Robolectric (authority "media"): the files a test adds, with the
 * columns MediaStore gives them (ffprobe readings for audio and video). Each query loads them into
 * an in-memory SQLite table and runs the app's projection, selection and sort order on it.
 * content://media/external/video/media, .../images/media and .../audio/media list one kind,
 * .../file all of them; a trailing number picks one row by _id.
 */
public class MediaStoreProvider extends ContentProvider {
    /**
     * Values stored in media_type; 0 marks an unknown extension, and in query it also means no
     * filter by kind.
     */
    public static final int IMAGE = 1, AUDIO = 2, VIDEO = 3;
    /**
     * Only ever appended to, so the file at index i keeps _id i + 1 for the provider's life;
     * adding the same file twice gives it two ids.
     */
    private final List<File> files = new ArrayList<>();
    /**
     * Filled lazily by query, keyed by absolute file; a file rewritten after its first probe keeps
     * its old readings.
     */
    private final Map<File, HostMedia.Probe> probes = new HashMap<>();

    /** Registers a new, empty provider as the device's MediaStore. */
    public static MediaStoreProvider install() {
        ProviderInfo info = new ProviderInfo();
        info.authority = "media";
        return Robolectric.buildContentProvider(MediaStoreProvider.class).create(info).get();
    }

    /** Adds files as the media scanner would; their date_added is their last-modified time. */
    public MediaStoreProvider add(File... added) {
        for (File file : added) {
            // Stored absolute so that _data holds a full path and the probe cache keys match.
            files.add(file.getAbsoluteFile());
        }
        return this;
    }

    /**
     * The extension is whatever follows the last dot, compared in lower case: "Clip.MP4" gives
     * "mp4" and VIDEO; a name with no dot is compared whole and usually gives 0.
     */
    static int mediaType(File file) {
        String name = file.getName().toLowerCase(Locale.US);
        String ext = name.substring(name.lastIndexOf('.') + 1);
        switch (ext) {
            case "jpg": case "jpeg": case "png": case "gif": case "webp": return IMAGE;
            case "mp3": case "m4a": case "aac": case "wav": case "ogg": return AUDIO;
            case "mp4": case "3gp": case "mkv": case "webm": case "mov": return VIDEO;
            default: return 0;
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String path = uri.getPath();
        // Chosen by a folder word in the path; ".../file" contains none of them, so kind is 0 and
        // every file qualifies.
        int kind = path.contains("/video/") ? VIDEO : path.contains("/images/") ? IMAGE : path.contains("/audio/") ? AUDIO : 0;
        String last = uri.getLastPathSegment();
        // A numeric last segment selects a single _id: ".../video/media/3" matches only the third
        // added file, and only if it is a video; ".../media" gives -1, meaning no id filter.
        long id = last != null && last.matches("\\d+") ? Long.parseLong(last) : -1;
        // A new in-memory database on each call, so sizes and timestamps are read fresh from disk
        // each time.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT, mime_type TEXT,"
                + " media_type INTEGER, bucket_id TEXT, bucket_display_name TEXT, date_added INTEGER, date_modified INTEGER,"
                + " _size INTEGER, duration INTEGER, width INTEGER, height INTEGER, artist TEXT, album TEXT,"
                + " is_music INTEGER)");
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            int type = mediaType(file);
            // Files of type 0 are skipped by every query except ".../file" ones.
            if ((kind != 0 && type != kind) || (id >= 0 && id != i + 1)) {
                continue;
            }
            ContentValues row = new ContentValues();
            String name = file.getName();
            row.put("_id", i + 1);
            row.put("_data", file.getPath());
            row.put("_display_name", name);
            // Drops only the last extension: "song.mp3" gives "song", and "a.b.mp4" gives "a.b".
            row.put("title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
            // Built from the raw extension, so "photo.jpg" gives "image/jpg"; a type-0 file gets
            // the "video/" prefix.
            row.put("mime_type", (type == IMAGE ? "image/" : type == AUDIO ? "audio/" : "video/") + name.substring(name.lastIndexOf('.') + 1));
            row.put("media_type", type);
            // Files in one folder share this id even if the folder's case differs.
            row.put("bucket_id", String.valueOf(file.getParent().toLowerCase(Locale.ROOT).hashCode()));
            row.put("bucket_display_name", file.getParentFile().getName());
            // Milliseconds become seconds, so date_added and date_modified are always equal.
            row.put("date_added", file.lastModified() / 1000);
            row.put("date_modified", file.lastModified() / 1000);
            row.put("_size", file.length());
            row.put("artist", "<unknown>");
            row.put("album", file.getParentFile().getName());
            row.put("is_music", type == AUDIO ? 1 : 0);
            // Images and missing files leave duration, width and height null.
            if ((type == AUDIO || type == VIDEO) && file.exists()) {
                // ffprobe runs once per file; a failed run throws AssertionError out of query.
                HostMedia.Probe probe = probes.computeIfAbsent(file, HostMedia::probe);
                row.put("duration", probe.durationMs);
                row.put("width", probe.width);
                row.put("height", probe.height);
            }
            db.insert("files", null, row);
        }
        // Arguments go to SQLite unchanged, so naming a column not in the table above makes the
        // query fail.
        return db.query("files", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
