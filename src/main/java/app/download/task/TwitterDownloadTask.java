package app.download.task;

import android.content.Context;
import android.widget.Toast;

import com.sytenix.magicvdoedit.R;

import java.io.IOException;

import app.download.callback.DownloadCallback;
import app.download.util.DownloadHelper;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import es.dmoral.toasty.Toasty;

// Class required for downloading videos from Twitter
public final class TwitterDownloadTask extends BaseDownloadTask {
    public TwitterDownloadTask(Context context, DownloadCallback callback) {
        super(context, callback);
    }

    @Override
    public Document doInBackground(String... strings) {
        // Only the first argument, the tweet URL, is read.
        try {
            // The tweet page itself is never fetched. Its URL is sent to an external downloader
            // page, and that response is what gets parsed.
            // The downloader page's address is the setting "twitterDownloaderUrl".
            Connection connection = Jsoup.connect(context.getSharedPreferences("servers", 0).getString("twitterDownloaderUrl", "https://www.savetweetvid.com/downloader")); // open connection to the downloader page
            String url = strings[0];
            connection.data("url", url); // pass the tweet url as "url" parameter
            connection.userAgent("Mozilla"); // use "Mozilla" as user agent
            this.document = connection.post();
        } catch (IOException e) {
            // On IOException null is returned, and onPostExecute reports it through showError.
            e.printStackTrace();
            return null;
        }
        return this.document;
    }

    // parse the result page and start the download
    @Override
    public void onPostExecute(Document result) {
        try {
            String href = result.select("a[download]").last().attr("href"); // get "href" of the last "a" element with a "download" attribute
            setVideoUrl(href);
            // An empty href ends in showError, as does any exception in this block.
            if (!"".equals(videoUrl)) {
                String url = videoUrl;
                if (url != null) {
                    String string = context.getResources().getString(R.string.Twitter_Suffix);
                    long currentTimeMillis = System.currentTimeMillis();
                    // The file name is suffix, current millis and ".mp4", so two downloads in the
                    // same millisecond share a name.
                    long downloadId = DownloadHelper.enqueue(url, "/VideoDownloader/Twitter/", this.context, string + currentTimeMillis + ".mp4");
                    this.progressDialog.hide();
                    Toasty.success(context, context.getResources().getString(R.string.downloadstarted), Toast.LENGTH_SHORT, true).show();
                    DownloadCallback downloadCallback = this.callback;
                    // This is called as soon as enqueue returns, with its return value.
                    downloadCallback.onDownloadStarted(downloadId);
                    return;
                }
            }
            showError();
        } catch (Exception e) {
            showError();
        }
    }
}
