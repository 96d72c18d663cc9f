package app.download.task;

import android.content.Context;

import com.sytenix.magicvdoedit.R;

import java.io.IOException;

import app.download.callback.DownloadCallback;
import app.download.util.DownloadHelper;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import es.dmoral.toasty.Toasty;
import kotlin.jvm.internal.Intrinsics;

// class required for downloading videos from Funimate
public final class FunimateDownloadTask extends BaseDownloadTask {
    public FunimateDownloadTask(Context context, DownloadCallback callback) {
        super(context, callback);
    }

    // get webpage content
    @Override
    public Document doInBackground(String... strArr) {
        // Only the first argument, the page URL, is read.
        Intrinsics.checkNotNullParameter(strArr, "strings");
        try {
            document = Jsoup.connect(strArr[0]).get();
        } catch (IOException e) {
            // On IOException null is returned, and onPostExecute reports it through showError.
            e.printStackTrace();
            return null;
        }
        Document loadedDocument = document;
        Intrinsics.checkNotNull(loadedDocument);
        return loadedDocument;
    }

    // parse webpage content and get video-url
    @Override
    public void onPostExecute(Document obj) {
        Element page = obj;
        try {
            Intrinsics.checkNotNull(page);
            // The video URL comes from the content attribute of the twitter:player:stream meta
            // tag.
            String content = page.select("meta[property=\"twitter:player:stream\"]").last().attr("content");
            Intrinsics.checkNotNullExpressionValue(content, "document!!.select(\"meta[property=\\\"twitter:player:stream\\\"]\").last().attr(\"content\")");
            setVideoUrl(content);
            // An empty URL ends in showError, as does any exception in this block.
            if (!Intrinsics.areEqual(videoUrl, "")) {
                String videoUrl2 = videoUrl;
                if (videoUrl2 != null) {
                    Context context = this.context;
                    Intrinsics.checkNotNull(context);
                    String string = context.getResources().getString(R.string.Funimate_Suffix);
                    long currentTimeMillis = System.currentTimeMillis();
                    DownloadHelper downloadHelper = DownloadHelper.instance;
                    // The file name is suffix, current millis and ".mp4", e.g. 1700000000000 gives
                    // <suffix>1700000000000.mp4.
                    long enqueue = DownloadHelper.enqueue(videoUrl2, "/VideoDownloader/Funimate/", this.context, string + currentTimeMillis + ".mp4");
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
