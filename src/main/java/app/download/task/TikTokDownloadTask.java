package app.download.task;

import android.content.Context;

import com.sytenix.magicvdoedit.R;

import java.io.IOException;

import org.json.JSONObject;

import app.download.callback.DownloadCallback;
import app.video.download.core.helper.DownloadHelper;

// class required for downloading videos from TikTok
public final class TikTokDownloadTask extends BaseDownloadTask {
    public TikTokDownloadTask(Context context, DownloadCallback callback) {
        super(context, callback);
    }

    // get web-page content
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

    // parse web-page content
    @Override
    public void onPostExecute(Object obj) {
        w.b.d.h_2 page = (w.b.d.f_2) obj;
        try {
            r.n.b.g_2.c(page);
            // The page data is the JSON text of the __NEXT_DATA__ script tag.
            String text = page.Q("script[id=\"__NEXT_DATA__\"]").f().L();
            // Empty script text ends here without calling showError.
            if (r.n.b.g_2.a(text, "")) {
                return;
            }
            try {
                // The path is props.pageProps.videoData.itemInfos.video.urls, and only the first
                // URL is used. A missing key or an empty array throws, is caught below and ends in
                // showError.
                setVideoUrl(new JSONObject(text).getJSONObject("props").getJSONObject("pageProps").getJSONObject("videoData").getJSONObject("itemInfos").getJSONObject("video").getJSONArray("urls").get(0).toString());
                if (!r.n.b.g_2.a(videoUrl, "")) {
                    String videoUrl2 = videoUrl;
                    if (videoUrl2 != null) {
                        Context context = this.context;
                        r.n.b.g_2.c(context);
                        String string = context.getResources().getString(R.string.tiktok_Suffix);
                        long currentTimeMillis = System.currentTimeMillis();
                        DownloadHelper downloadHelper = DownloadHelper.instance;
                        // The file name is suffix, current millis and ".mp4", so downloads in the
                        // same millisecond share a name.
                        long enqueue = DownloadHelper.enqueue(videoUrl2, "/VideoDownloader/TikTok/", this.context, string + currentTimeMillis + ".mp4");
                        this.progressDialog.hide();
                        Context context2 = this.context;
                        r.n.b.g_2.c(context2);
                        Context context3 = this.context;
                        r.n.b.g_2.c(context3);
                        n.a.a.a.c(context2, context3.getResources().getString(R.string.downloadstarted), 0, true).show();
                        DownloadCallback downloadCallback = this.callback;
                        r.n.b.g_2.c(downloadCallback);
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
