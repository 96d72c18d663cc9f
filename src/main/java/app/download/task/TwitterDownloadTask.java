package app.download.task;

import android.content.Context;

import com.sytenix.magicvdoedit.R;

import java.io.IOException;

import app.download.callback.DownloadCallback;
import app.video.download.core.helper.DownloadHelper;

// Class required for downloading videos from Twitter
public final class TwitterDownloadTask extends BaseDownloadTask {
    public TwitterDownloadTask(Context context, DownloadCallback callback) {
        super(context, callback);
    }

    @Override
    public Object doInBackground(Object[] objArr) {
        // Only the first argument, the tweet URL, is read; an empty or non-String array throws
        // here, outside the try.
        String[] strArr = (String[]) objArr;
        r.n.b.g_2.e(strArr, "strings");
        try {
            // The tweet page itself is never fetched. Its URL is sent to an external downloader
            // page, and that response is what gets parsed.
            w.b.a connection = p.a.a.o_2.s("https://www.savetweetvid.com/downloader"); // open connection to the downloader page
            String url = strArr[0];
            w.b.b.c request = (w.b.b.c) connection;
            request.a("url", url); // pass the tweet url as "url" parameter
            request.e("Mozilla"); // use "Mozilla" as user agent
            this.document = request.d();
        } catch (IOException e) {
            // On IOException the document field keeps its earlier value, and that value is
            // returned below.
            e.printStackTrace();
        }
        w.b.d.f_2 loadedDocument = this.document;
        r.n.b.g_2.c(loadedDocument); // assert that document not null
        return loadedDocument;
    }

    // parse the result page and start the download
    @Override
    public void onPostExecute(Object obj) {
        w.b.d.h_2 page = (w.b.d.f_2) obj;
        try {
            r.n.b.g_2.c(page); // assert that document not null
            String href = page.Q("a[download]").f().c("href"); // get "href" of the last "a" element with a "download" attribute
            r.n.b.g_2.d(href, "document!!.select(\"a[download]\").last().attr(\"href\")");
            setVideoUrl(href);
            // An empty href ends in showError, as does any exception in this block.
            if (!r.n.b.g_2.a(videoUrl, "")) {
                String videoUrl2 = videoUrl;
                if (videoUrl2 != null) {
                    Context context = this.context;
                    r.n.b.g_2.c(context);
                    String string = context.getResources().getString(R.string.Twitter_Suffix);
                    long currentTimeMillis = System.currentTimeMillis();
                    DownloadHelper downloadHelper = DownloadHelper.instance;
                    // The file name is suffix, current millis and ".mp4", so two downloads in the
                    // same millisecond share a name.
                    long enqueue = DownloadHelper.enqueue(videoUrl2, "/VideoDownloader/Twitter/", this.context, string + currentTimeMillis + ".mp4");
                    this.progressDialog.hide();
                    Context context2 = this.context;
                    r.n.b.g_2.c(context2);
                    Context context3 = this.context;
                    r.n.b.g_2.c(context3);
                    n.a.a.a.c(context2, context3.getResources().getString(R.string.downloadstarted), 0, true).show();
                    DownloadCallback downloadCallback = this.callback;
                    r.n.b.g_2.c(downloadCallback);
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
