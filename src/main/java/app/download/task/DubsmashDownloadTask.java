package app.download.task;

import android.content.Context;
import android.widget.Toast;

import com.sytenix.magicvdoedit.R;

import java.io.IOException;

import app.download.callback.DownloadCallback;
import app.download.util.DownloadHelper;

public final class DubsmashDownloadTask extends BaseDownloadTask {


    public DubsmashDownloadTask(Context context, DownloadCallback callback) {
        super(context, callback);
    }

    @Override
    public w.b.d.f_2 doInBackground(String... strings) {
        try {
            this.document = ((w.b.b.c) p.a.a.o_2.s(strings[0])).c();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A failed fetch returns null. onPostExecute then fails inside its try and reports through
        // showError.
        return this.document;
    }

    @Override
    public void onPostExecute(w.b.d.f_2 result) {
        try {
            // The src of the first video element is taken as the direct video url.
            String string = result.Q("video").f()
                    .c("src");

            setVideoUrl(string);

            // An empty src skips the download without calling showError, so the dialog stays up.
            if (!"".equals(this.videoUrl)) {
                String videourl = this.videoUrl;

                if (videourl != null) {
                    String fileNameAppend = this.context.getResources().getString(R.string.Dubsmash_Suffix);
                    String fileName = fileNameAppend + System.currentTimeMillis() + ".mp4";
                    long downloadId = DownloadHelper.download(videourl,
                            "/VideoDownloader/Dubsmash/", this.context, fileName);
                    this.progressDialog.hide();
                    n.a.a.a.c(this.context,
                            this.context.getResources().getString(R.string.downloadstarted), Toast.LENGTH_SHORT, true).show();
                    DownloadCallback downloadCallback = this.callback;
                    // Fired as soon as the download is enqueued. The callback must be non-null.
                    downloadCallback.onDownloadComplete(downloadId);
                }

            }

        } catch (Exception e) {
            this.showError();
        }
    }
}
