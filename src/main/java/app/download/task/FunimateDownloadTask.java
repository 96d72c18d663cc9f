package app.download.task;

import android.content.Context;

import com.sytenix.magicvdoedit.R;

import java.io.IOException;

import app.download.callback.DownloadCallback;
import app.video.download.core.helper.DownloadHelper;

// class required for downloading videos from Funimate
public final class FunimateDownloadTask extends BaseDownloadTask {
    public FunimateDownloadTask(Context context, DownloadCallback callback) {
        super(context, callback);
    }

    // get webpage content
    @Override
    public Object doInBackground(Object[] objArr) {
        // Only the first argument, the page URL, is read; an empty or non-String array throws
        // here, outside the try.
        String[] strArr = (String[]) objArr;
        r.n.b.g_2.e(strArr, "strings");
        try {
            document = ((w.b.b.c) p.a.a.o_2.s(strArr[0])).c();
        } catch (IOException e) {
            // On IOException the document field keeps its earlier value, and that value is
            // returned below.
            e.printStackTrace();
        }
        w.b.d.f_2 loadedDocument = document;
        r.n.b.g_2.c(loadedDocument);
        return loadedDocument;
    }

    // parse webpage content and get video-url
    @Override
    public void onPostExecute(Object obj) {
        w.b.d.h_2 page = (w.b.d.f_2) obj;
        try {
            r.n.b.g_2.c(page);
            // The video URL comes from the content attribute of the twitter:player:stream meta
            // tag.
            String content = page.Q("meta[property=\"twitter:player:stream\"]").f().c("content");
            r.n.b.g_2.d(content, "document!!.select(\"meta[property=\\\"twitter:player:stream\\\"]\").last().attr(\"content\")");
            setVideoUrl(content);
            // An empty URL ends in showError, as does any exception in this block.
            if (!r.n.b.g_2.a(videoUrl, "")) {
                String videoUrl2 = videoUrl;
                if (videoUrl2 != null) {
                    Context context = this.context;
                    r.n.b.g_2.c(context);
                    String string = context.getResources().getString(R.string.Funimate_Suffix);
                    long currentTimeMillis = System.currentTimeMillis();
                    DownloadHelper downloadHelper = DownloadHelper.instance;
                    // The file name is suffix, current millis and ".mp4", e.g. 1700000000000 gives
                    // <suffix>1700000000000.mp4.
                    long enqueue = DownloadHelper.enqueue(videoUrl2, "/VideoDownloader/Funimate/", this.context, string + currentTimeMillis + ".mp4");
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
