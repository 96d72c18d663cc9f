/*
 * Downloads a video whose link is in the page's __NEXT_DATA__ script JSON rather than in an HTML
 * tag. doInBackground fetches the page with Jsoup. onPostExecute parses the script text and walks
 * props, pageProps, detail and data to reach mp4_url. It fills in the URL's placeholders and
 * starts the download into /VideoDownloader/Josh/. On success it hides the dialog, shows a toast
 * and notifies the callback; every other path ends in showError.
 */
package app.download.task;

import android.content.Context;
import android.widget.Toast;

import com.sytenix.magicvdoedit.R;

import java.io.IOException;
import java.util.Objects;

import org.json.JSONObject;

import app.download.callback.DownloadCallback;
import app.download.util.DownloadHelper;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import es.dmoral.toasty.Toasty;

public final class JoshDownloadTask extends BaseDownloadTask {

    public JoshDownloadTask(Context context, DownloadCallback callback) {
        super(context, callback);

    }

    /**
     * An IOException returns null, which onPostExecute reports through showError.
     */
    @Override
    public Document doInBackground(String... strings) {
        try {
            this.document = Jsoup.connect(strings[0]).get();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // After a successful fetch the document is passed on, and requireNonNull throws instead of
        // returning null.
        Objects.requireNonNull(this.document);
        return this.document;
    }


    @Override
    public void onPostExecute(Document result) {
        try {
            // data() returns the script's raw text. When no such script exists, last() is null and
            // the NullPointerException is caught below.
            String json = result.select("script[id=\"__NEXT_DATA__\"]").last().data();
            if (!"".equals(json)) {

                // Each getJSONObject throws a JSONException if its key is missing or is not an
                // object, and that also ends in showError.
                JSONObject nextData = new JSONObject(json);
                JSONObject props = nextData.getJSONObject("props");
                JSONObject pageProps = props.getJSONObject("pageProps");
                JSONObject detail = pageProps.getJSONObject("detail");
                JSONObject data = detail.getJSONObject("data");
                // get throws if mp4_url is absent; toString turns whatever value is present into
                // text.
                setVideoUrl(data.get("mp4_url").toString());

                // The URL is a template; fill in the placeholders with a fixed 720 value.
                setVideoUrl(this.videoUrl.replace("{quality}", "720"));
                // For example, a template ending in /{quality}/{resolution}.mp4 becomes
                // /720/720.mp4. A template without these tokens passes through unchanged.
                setVideoUrl(this.videoUrl.replace("{resolution}", "720"));

                // An empty mp4_url skips the download and shows the error.
                if (!"".equals(this.videoUrl)) {
                    String videourl = this.videoUrl;

                    if (videourl != null) {
                        String fileNameAppend = this.context.getResources().getString(
                                R.string.Josh_Suffix);
                        // A clock reading of 1234 ms gives the suffix followed by 1234.mp4.
                        String fileName =
                                fileNameAppend + System.currentTimeMillis() + ".mp4";

                        long downloadId = DownloadHelper.download(videourl,
                                "/VideoDownloader/Josh/", this.context, fileName);
                        this.progressDialog.hide();
                        Toasty.success(this.context,
                                this.context.getResources().getString(R.string.downloadstarted),
                                Toast.LENGTH_SHORT, true).show();
                        DownloadCallback downloadCallback = this.callback;
                        downloadCallback.onDownloadStarted(downloadId);
                        return;
                    }
                }
                this.showError();
            } else {
                // Reached when the __NEXT_DATA__ script exists but has no text.
                this.showError();
            }
        } catch (Exception e) {
            this.showError();
        }
    }

}
