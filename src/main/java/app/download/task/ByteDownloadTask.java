/*
 * Downloads a video from a page whose last og:video meta tag holds the file link. doInBackground
 * fetches the page with Jsoup on a worker thread. onPostExecute runs on the UI thread: it reads
 * the tag and starts the download into /VideoDownloader/Byte/ under a timestamped name. It then
 * hides the dialog, shows a success toast and hands the download id to the callback.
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

public final class ByteDownloadTask extends BaseDownloadTask {

    public ByteDownloadTask(Context context, DownloadCallback callback) {
        super(context, callback);

    }

    @Override
    public Document doInBackground(String... strings) {
        try {
            // An IOException is only logged, so the field stays null and onPostExecute receives
            // null.
            this.document = Jsoup.connect(strings[0]).get();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return this.document;
    }

    @Override
    public void onPostExecute(Document result) {
        // A null result throws inside this try. So does a page with no matching tag, because
        // last() then gives null. Both cases end in showError.
        try {

            // The content of the last og:video meta tag is taken as the direct video url.
            String string = result.select("meta[property=\"og:video\"]").last()
                    .attr("content");
            setVideoUrl(string);

            if (!"".equals(this.videoUrl)) {
                String videourl = this.videoUrl;

                if (videourl != null) {
                    String fileNameAppend = this.context.getResources().getString(
                            R.string.Byte_Suffix);
                    // The name is the suffix string, the current time in milliseconds and .mp4; a
                    // clock reading of 1234 gives the suffix followed by 1234.mp4.
                    String fileName =
                            fileNameAppend + System.currentTimeMillis() + ".mp4";

                    long downloadId = DownloadHelper.download(videourl,
                            "/VideoDownloader/Byte/", this.context, fileName);
                    this.progressDialog.hide();
                    Toasty.success(this.context,
                            this.context.getResources().getString(R.string.downloadstarted),
                            Toast.LENGTH_SHORT, true).show();
                    DownloadCallback downloadCallback = this.callback;
                    downloadCallback.onDownloadStarted(downloadId);
                    return;
                }

            }

            // Reached when the tag exists but its content attribute is empty, since attr returns
            // an empty string for a missing or blank value.
            this.showError();
        } catch (Exception e) {
            this.showError();
        }

    }
}
