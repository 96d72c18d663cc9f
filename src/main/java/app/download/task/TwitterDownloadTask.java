package app.download.task;

import android.content.Context;

import com.sytenix.magicvdoedit.R;

import java.io.IOException;

import app.download.callback.DownloadCallback;
import app.download.util.DownloadHelper;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import es.dmoral.toasty.Toasty;
import kotlin.jvm.internal.Intrinsics;

// Class required for downloading videos from Twitter
public final class TwitterDownloadTask extends BaseDownloadTask {
    public TwitterDownloadTask(Context context, DownloadCallback callback) {
        super(context, callback);
    }

    @Override
    public Document doInBackground(String... strArr) {
        // Only the first argument, the tweet URL, is read.
        Intrinsics.checkNotNullParameter(strArr, "strings");
        try {
            // The tweet page itself is never fetched. Its URL is sent to an external downloader
            // page, and that response is what gets parsed.
            // The downloader page's address is the setting "twitterDownloaderUrl".
            Connection connection = Jsoup.connect(context.getSharedPreferences("servers", 0).getString("twitterDownloaderUrl", "https://www.savetweetvid.com/downloader")); // open connection to the downloader page
            String url = strArr[0];
            Connection request = connection;
            request.data("url", url); // pass the tweet url as "url" parameter
            request.userAgent("Mozilla"); // use "Mozilla" as user agent
            this.document = request.post();
        } catch (IOException e) {
            // On IOException null is returned, and onPostExecute reports it through showError.
            e.printStackTrace();
            return null;
        }
        Document loadedDocument = this.document;
        Intrinsics.checkNotNull(loadedDocument); // assert that document not null
        return loadedDocument;
    }

    // parse the result page and start the download
    @Override
    public void onPostExecute(Document obj) {
        Element page = obj;
        try {
            Intrinsics.checkNotNull(page); // assert that document not null
            String href = page.select("a[download]").last().attr("href"); // get "href" of the last "a" element with a "download" attribute
            Intrinsics.checkNotNullExpressionValue(href, "document!!.select(\"a[download]\").last().attr(\"href\")");
            setVideoUrl(href);
            // An empty href ends in showError, as does any exception in this block.
            if (!Intrinsics.areEqual(videoUrl, "")) {
                String videoUrl2 = videoUrl;
                if (videoUrl2 != null) {
                    Context context = this.context;
                    Intrinsics.checkNotNull(context);
                    String string = context.getResources().getString(R.string.Twitter_Suffix);
                    long currentTimeMillis = System.currentTimeMillis();
                    DownloadHelper downloadHelper = DownloadHelper.instance;
                    // The file name is suffix, current millis and ".mp4", so two downloads in the
                    // same millisecond share a name.
                    long enqueue = DownloadHelper.enqueue(videoUrl2, "/VideoDownloader/Twitter/", this.context, string + currentTimeMillis + ".mp4");
                    this.progressDialog.hide();
                    Context context2 = this.context;
                    Intrinsics.checkNotNull(context2);
                    Context context3 = this.context;
                    Intrinsics.checkNotNull(context3);
                    Toasty.success(context2, context3.getResources().getString(R.string.downloadstarted), 0, true).show();
                    DownloadCallback downloadCallback = this.callback;
                    Intrinsics.checkNotNull(downloadCallback);
                    // This is called as soon as enqueue returns, with its return value.
                    downloadCallback.onDownloadComplete(enqueue);
                    return;
                }
            }
            showError();
        } catch (Exception e) {
            showError();
        }
    }
}
