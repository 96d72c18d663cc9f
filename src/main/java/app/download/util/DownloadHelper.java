/*
 * Runs HTTP downloads one at a time on a single background thread shared by every caller; init()
 * creates it on first use. download returns an id from a counter starting at 1 before any bytes
 * are fetched. Each transfer writes to a ".part" file, which is moved to the final name on success
 * and deleted on any error, and the error is only logged.
 */
package app.download.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches a video link into a folder of the external storage (dir is relative to its root, e.g.
 * "/VideoDownloader/TikTok/") in the background. The file appears under its name only once
 * complete. Returns an id per download.
 */
public class DownloadHelper {
    public static DownloadHelper instance;
    private static final AtomicLong ids = new AtomicLong();
    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void init() {
        if (instance == null) {
            instance = new DownloadHelper();
        }
    }

    public static long download(String url, String dir, Context context, String fileName) {
        init();
        File folder = new File(Environment.getExternalStorageDirectory(), dir);
        // The counter is atomic, so concurrent callers each get a distinct id.
        long id = ids.incrementAndGet();
        instance.executor.execute(() -> {
            // E.g. "clip.mp4" is written as "clip.mp4.part" and renamed once complete.
            File part = new File(folder, fileName + ".part");
            try (Response response = instance.client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    // A non-2xx status goes to the catch block; the part file does not exist yet,
                    // so the delete there does nothing.
                    throw new java.io.IOException("HTTP " + response.code());
                }
                folder.mkdirs();
                try (InputStream in = response.body().byteStream()) {
                    Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                // REPLACE_EXISTING overwrites any earlier file with the same name.
                Files.move(part.toPath(), new File(folder, fileName).toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (Exception e) {
                part.delete();
                Log.e("DownloadHelper", "download " + id + " failed: " + url, e);
            }
        });
        return id;
    }

    public static long enqueue(String url, String dir, Context context, String fileName) {
        // Identical to download and returns the same kind of id.
        return download(url, dir, context, fileName);
    }
}
