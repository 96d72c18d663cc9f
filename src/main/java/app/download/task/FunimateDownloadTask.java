/*
 * Loads a video page with Jsoup and queues the address from its last twitter:player:stream meta
 * tag with DownloadHelper. doInBackground only fetches the page into the shared document field.
 * onPostExecute parses that page, hides the progress dialog, shows a success toast and passes the
 * download id to the callback. Any failure on that path ends in showError.
 */
package app.download.task;

import android.content.Context;
import android.widget.Toast;

import com.sytenix.magicvdoedit.R;

import java.io.IOException;

import app.download.callback.DownloadCallback;
import app.download.util.DownloadHelper;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import es.dmoral.toasty.Toasty;

// class required for downloading videos from Funimate
public final class FunimateDownloadTask extends BaseDownloadTask {
    public FunimateDownloadTask(Context context, DownloadCallback callback) {
        super(context, callback);
    }

    // get webpage content
    @Override
    public Document doInBackground(String... strings) {
        // Only the first argument, the page URL, is read.
        try {
            document = Jsoup.connect(strings[0]).get();
        } catch (IOException e) {
            // On IOException null is returned, and onPostExecute reports it through showError.
            e.printStackTrace();
            return null;
        }
        return document;
    }

    // parse webpage content and get video-url
    @Override
    public void onPostExecute(Document result) {
        try {
            // A null result, or a page with no matching meta tag (last() then returns null),
            // throws here and is caught below.
            String content = result.select("meta[property=\"twitter:player:stream\"]").last().attr("content");
            setVideoUrl(content);
            // Only a non-empty, non-null videoUrl reaches the download; empty or null falls
            // through to showError.
            if (!"".equals(videoUrl)) {
                String url = videoUrl;
                if (url != null) {
                    String string = context.getResources().getString(R.string.Funimate_Suffix);
                    long currentTimeMillis = System.currentTimeMillis();
                    // The name is the suffix resource, the time in ms and .mp4, so suffix S at
                    // 1234 ms gives S1234.mp4.
                    long downloadId = DownloadHelper.enqueue(url, "/VideoDownloader/Funimate/", this.context, string + currentTimeMillis + ".mp4");
                    this.progressDialog.hide();
                    Toasty.success(context, context.getResources().getString(R.string.downloadstarted), Toast.LENGTH_SHORT, true).show();
                    DownloadCallback downloadCallback = this.callback;
                    downloadCallback.onDownloadStarted(downloadId);
                    // Returning here skips the showError that follows.
                    return;
                }
            }
            showError();
        } catch (Exception e) {
            showError();
        }
    }
}
