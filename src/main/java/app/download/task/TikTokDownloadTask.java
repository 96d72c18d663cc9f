package app.download.task;

import android.content.Context;

import com.sytenix.magicvdoedit.R;

import java.io.IOException;

import org.json.JSONObject;

import app.download.callback.DownloadCallback;
import app.download.util.DownloadHelper;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import es.dmoral.toasty.Toasty;
import kotlin.jvm.internal.Intrinsics;

// class required for downloading videos from TikTok
public final class TikTokDownloadTask extends BaseDownloadTask {
    public TikTokDownloadTask(Context context, DownloadCallback callback) {
        super(context, callback);
    }

    // get web-page content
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

    // parse web-page content
    @Override
    public void onPostExecute(Document obj) {
        Element page = obj;
        try {
            Intrinsics.checkNotNull(page);
            // The page data is the JSON text of the __NEXT_DATA__ script tag.
            String text = page.select("script[id=\"__NEXT_DATA__\"]").last().data();
            // Empty script text ends here with showError.
            if (Intrinsics.areEqual(text, "")) {
                showError();
                return;
            }
            try {
                // The path is props.pageProps.videoData.itemInfos.video.urls, and only the first
                // URL is used. A missing key or an empty array throws, is caught below and ends in
                // showError.
                setVideoUrl(new JSONObject(text).getJSONObject("props").getJSONObject("pageProps").getJSONObject("videoData").getJSONObject("itemInfos").getJSONObject("video").getJSONArray("urls").get(0).toString());
                if (!Intrinsics.areEqual(videoUrl, "")) {
                    String videoUrl2 = videoUrl;
                    if (videoUrl2 != null) {
                        Context context = this.context;
                        Intrinsics.checkNotNull(context);
                        String string = context.getResources().getString(R.string.tiktok_Suffix);
                        long currentTimeMillis = System.currentTimeMillis();
                        DownloadHelper downloadHelper = DownloadHelper.instance;
                        // The file name is suffix, current millis and ".mp4", so downloads in the
                        // same millisecond share a name.
                        long enqueue = DownloadHelper.enqueue(videoUrl2, "/VideoDownloader/TikTok/", this.context, string + currentTimeMillis + ".mp4");
                        this.progressDialog.hide();
                        Context context2 = this.context;
                        Intrinsics.checkNotNull(context2);
                        Context context3 = this.context;
                        Intrinsics.checkNotNull(context3);
                        Toasty.success(context2, context3.getResources().getString(R.string.downloadstarted), 0, true).show();
                        DownloadCallback downloadCallback = this.callback;
                        Intrinsics.checkNotNull(downloadCallback);
                        downloadCallback.onDownloadComplete(enqueue);
                        return;
                    }
                }
                showError();
            } catch (Exception e) {
                e.printStackTrace();
                showError();
            }
        } catch (NullPointerException e) {
            // If showError throws here, it is called once more.
            try {
                e.printStackTrace();
                showError();
            } catch (Exception e2) {
                showError();
            }
        } catch (Exception e) {
            showError();
        }
    }
}
