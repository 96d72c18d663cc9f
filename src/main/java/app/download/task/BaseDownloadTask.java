/*
 * Shared base for the page-scraping download tasks. The constructor initialises DownloadHelper and
 * shows a transparent progress dialog right away. Subclasses fetch a Jsoup Document in
 * doInBackground. In onPostExecute they pass the extracted link to setVideoUrl, then either start
 * the download and hide the dialog themselves or fall back to showError.
 */
package app.download.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.sytenix.magicvdoedit.R;

import app.download.callback.DownloadCallback;
import app.download.util.DownloadHelper;
import org.jsoup.nodes.Document;
import es.dmoral.toasty.Toasty;

public abstract class BaseDownloadTask extends AsyncTask<String, Void, Document> {
    public Context context;
    public ProgressDialog progressDialog;
    public DownloadCallback callback;
    public String videoUrl = "";
    public Document document;

    /**
     * Because the dialog is shown here, it appears as soon as the task object is created, before
     * execute is called, so construction has to happen on the UI thread.
     */
    public BaseDownloadTask(Context context, DownloadCallback callback) {
        this.callback = callback;
        DownloadHelper.init();
        this.context = context;
        progressDialog = new ProgressDialog(this.context);

        progressDialog.show();
        progressDialog.setContentView(R.layout.progress_dialog);
        progressDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
    }

    /**
     * The dialog is hidden, not dismissed, and the shared failure toast is shown; subclasses call
     * this for every failed extraction.
     */
    public final void showError() {
        progressDialog.hide();
        Toasty.error(this.context,
                this.context.getResources().getString(R.string.EnabletoDownload),
                Toast.LENGTH_SHORT, true).show();

    }

    public final void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
