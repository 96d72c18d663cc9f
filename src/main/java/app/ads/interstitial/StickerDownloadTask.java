package app.ads.interstitial;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;

import app.ui.stickers.callback.FileDownloadCallback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads one file of a sticker pack into the temporary folder "sticker_temp" of the cache and
 * hands its path (empty when the download failed) and that folder to the callback.
 */
public class StickerDownloadTask extends AsyncTask<Void, Void, String> {
    private static final OkHttpClient client = new OkHttpClient();
    private final File folder;
    private final String url;
    private final FileDownloadCallback callback;

    public StickerDownloadTask(Context context, String url, FileDownloadCallback callback) {
        this.folder = new File(context.getCacheDir(), "sticker_temp");
        this.url = url;
        this.callback = callback;
    }

    @Override
    protected String doInBackground(Void... voids) {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                return "";
            }
            File file = new File(folder, url.substring(url.lastIndexOf('/') + 1));
            FileHelper.copy(response.body().byteStream(), file);
            return file.getPath();
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    protected void onPostExecute(String path) {
        callback.onFileDownloaded(path, folder);
    }
}
