/*
 * Fetches a video page with Jsoup, then takes the video address from JSON embedded in its
 * __NEXT_DATA__ script tag. doInBackground only stores the page in the shared document field.
 * onPostExecute walks the JSON to the first entry of the video urls array, queues it through
 * DownloadHelper, hides the progress dialog and reports the download id to the callback. Missing
 * tags, empty text, absent JSON keys and thrown exceptions all end in showError.
 */
package app.download.task;

import android.content.Context;
import android.widget.Toast;

import com.sytenix.magicvdoedit.R;

import java.io.IOException;

import org.json.JSONObject;

import app.download.callback.DownloadCallback;
import app.download.util.DownloadHelper;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import es.dmoral.toasty.Toasty;

// class required for downloading videos from TikTok
public final class TikTokDownloadTask extends BaseDownloadTask {
    public TikTokDownloadTask(Context context, DownloadCallback callback) {
        super(context, callback);
    }

    // get web-page content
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

    // parse web-page content
    @Override
    public void onPostExecute(Document result) {
        try {
            // data() returns the raw script text; a null result or no such script makes last() or
            // data() throw a NullPointerException, handled by the outer catch.
            String text = result.select("script[id=\"__NEXT_DATA__\"]").last().data();
            // Empty script text ends here with showError.
            if ("".equals(text)) {
                showError();
                return;
            }
            try {
                // The path is props.pageProps.videoData.itemInfos.video.urls[0];
                // {"props":{"pageProps":{"videoData":{"itemInfos":{"video":{"urls":["u"]}}}}}}
                // gives "u". A missing key or empty array throws into the inner catch.
                setVideoUrl(new JSONObject(text).getJSONObject("props").getJSONObject("pageProps").getJSONObject("videoData").getJSONObject("itemInfos").getJSONObject("video").getJSONArray("urls").get(0).toString());
                if (!"".equals(videoUrl)) {
                    String url = videoUrl;
                    if (url != null) {
                        String string = context.getResources().getString(R.string.tiktok_Suffix);
                        long currentTimeMillis = System.currentTimeMillis();
                        // For suffix S at 1234 ms the file is S1234.mp4.
                        long downloadId = DownloadHelper.enqueue(url, "/VideoDownloader/TikTok/", this.context, string + currentTimeMillis + ".mp4");
                        this.progressDialog.hide();
                        Toasty.success(context, context.getResources().getString(R.string.downloadstarted), Toast.LENGTH_SHORT, true).show();
                        DownloadCallback downloadCallback = this.callback;
                        downloadCallback.onDownloadStarted(downloadId);
                        return;
                    }
                }
                showError();
            } catch (Exception e) {
                e.printStackTrace();
                showError();
            }
        } catch (NullPointerException e) {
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
