/*
 * Downloads a video from a page that embeds it in a video element. doInBackground loads the page
 * with Jsoup. onPostExecute takes the src of the last video element and starts the download into
 * /VideoDownloader/Dubsmash/ under a timestamped .mp4 name. It then hides the dialog, shows a
 * success toast and passes the download id to the callback; any failure goes to showError.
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

public final class DubsmashDownloadTask extends BaseDownloadTask {


    public DubsmashDownloadTask(Context context, DownloadCallback callback) {
        super(context, callback);
    }

    @Override
    public Document doInBackground(String... strings) {
        try {
            // A failed fetch is only logged, leaving the document null for onPostExecute to
            // report.
            this.document = Jsoup.connect(strings[0]).get();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return this.document;
    }

    @Override
    public void onPostExecute(Document result) {
        // With no video element, last() returns null, and the resulting exception is caught below
        // together with a null result.
        try {
            // The src of the last video element is taken as the direct video url.
            String string = result.select("video").last()
                    .attr("src");

            setVideoUrl(string);

            if (!"".equals(this.videoUrl)) {
                String videourl = this.videoUrl;

                if (videourl != null) {
                    String fileNameAppend = this.context.getResources().getString(R.string.Dubsmash_Suffix);
                    // For a clock reading of 1234 ms the name is the suffix followed by 1234.mp4.
                    String fileName = fileNameAppend + System.currentTimeMillis() + ".mp4";
                    long downloadId = DownloadHelper.download(videourl,
                            "/VideoDownloader/Dubsmash/", this.context, fileName);
                    this.progressDialog.hide();
                    Toasty.success(this.context,
                            this.context.getResources().getString(R.string.downloadstarted), Toast.LENGTH_SHORT, true).show();
                    DownloadCallback downloadCallback = this.callback;
                    downloadCallback.onDownloadStarted(downloadId);
                    return;
                }

            }
            // Reached when the video element has no src or an empty one, because attr then yields
            // an empty string.
            this.showError();

        } catch (Exception e) {
            this.showError();
        }
    }
}
