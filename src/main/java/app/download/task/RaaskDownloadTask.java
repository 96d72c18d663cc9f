/*
 * Downloads a video from a page that lists it in a source element. doInBackground fetches the page
 * with Jsoup. onPostExecute takes the src of the last source element and starts the download into
 * /VideoDownloader/raask/ under a timestamped .mp4 name. It then hides the dialog, shows a success
 * toast and passes the id to the callback; a missing page, tag or link ends in showError.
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

public final class RaaskDownloadTask extends BaseDownloadTask {

    public RaaskDownloadTask(Context context, DownloadCallback callback) {
        super(context, callback);

    }

    @Override
    public Document doInBackground(String... strings) {
        try {
            // An IOException is only logged, so null reaches onPostExecute, where it is reported
            // as a failure.
            this.document = Jsoup.connect(strings[0]).get();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return this.document;
    }

    @Override
    public void onPostExecute(Document result) {
        // A null result, or a page with no source element so that last() gives null, throws here
        // and is caught below.
        try {
            // The src of the last source element is taken as the direct video url.
            String string = result.select("source").last()
                    .attr("src");
            setVideoUrl(string);

            if (!"".equals(this.videoUrl)) {
                String videourl = this.videoUrl;

                if (videourl != null) {
                    String fileNameAppend = this.context.getResources().getString(R.string.Raask_Suffix);
                    // For a clock reading of 1234 ms the file is named with the suffix followed by
                    // 1234.mp4.
                    String fileName = fileNameAppend + System.currentTimeMillis() + ".mp4";
                    long downloadId = DownloadHelper.download(videourl,
                            "/VideoDownloader/raask/", this.context, fileName);
                    this.progressDialog.hide();
                    Toasty.success(this.context,
                            this.context.getResources().getString(R.string.downloadstarted), Toast.LENGTH_SHORT, true).show();
                    DownloadCallback downloadCallback = this.callback;
                    downloadCallback.onDownloadStarted(downloadId);
                    return;
                }
            }
            // Reached when the source element's src is absent or empty.
            this.showError();
        } catch (Exception e) {
            this.showError();
        }
    }
}
