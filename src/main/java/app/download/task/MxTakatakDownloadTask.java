/*
 * Starts a download for a link that a remote service resolves, instead of scraping the page. The
 * constructor initialises DownloadHelper and shows the progress dialog at once. doInBackground
 * posts the link as a form field to the address stored in the servers preferences and returns the
 * raw response text. onPostExecute reads videourl from that JSON and starts the download into
 * /VideoDownloader/MXTakatak/. If any step fails, it shows the error toast instead.
 */
package app.download.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.sytenix.magicvdoedit.R;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import es.dmoral.toasty.Toasty;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import app.download.callback.DownloadCallback;
import app.download.util.DownloadHelper;

/**
 * This is a raw AsyncTask, so its parameter and result are plain Objects that the methods cast
 * back to String[] and String.
 */
public final class MxTakatakDownloadTask extends AsyncTask {
    public Context context;
    public ProgressDialog progressDialog;
    public DownloadCallback callback;

    public MxTakatakDownloadTask(Context context, DownloadCallback callback) {
        this.callback = callback;
        DownloadHelper.init();
        this.context = context;
        progressDialog = new ProgressDialog(this.context);

        progressDialog.show();
        progressDialog.setContentView(R.layout.progress_dialog);
        progressDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
    }


    @Override
    public Object doInBackground(Object[] objects) {
        // The argument array must really be a String[], otherwise this cast throws
        // ClassCastException before any request is made.
        String[] strings = (String[]) objects;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Each of the three limits is 1000 seconds, about 16.7 minutes, so a stalled server holds
        // the worker thread for that long before an IOException ends the call.
        builder.connectTimeout(1000L, TimeUnit.SECONDS);
        builder.writeTimeout(1000L, TimeUnit.SECONDS);
        builder.readTimeout(1000L, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();

        String responseText = null;
        String string = strings[0];
        // Line breaks are removed so that a pasted link ending in a newline is sent as a
        // single-line value.
        String link = string.replace("\n", "");

        // Form body with a single "url" field holding the link.
        FormBody body = new FormBody.Builder().add("url", link).build();
        Request.Builder requestBuilder = new Request.Builder();
        // The service's address is the setting "mxTakatakApiUrl".
        requestBuilder.url(context.getSharedPreferences("servers", 0).getString("mxTakatakApiUrl", "http://api.example/fetch.php"));
        requestBuilder.post(body);
        Request request = requestBuilder.build();
        try {
            // execute() blocks this worker thread until the response arrives. An HTTP error status
            // does not throw, so an error body is still returned and fails later as JSON.
            ResponseBody responseBody = client.newCall(request).execute().body();
            // Any IOException leaves responseText null, which onPostExecute treats as a failed
            // request.
            responseText = responseBody.string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return responseText;
    }


    @Override
    public void onPostExecute(Object o) {
        // The cast holds because doInBackground returns either the response String or null.
        String json = (String) o;
        if (json == null) {
            // The request failed; report it here on the UI thread.
            progressDialog.hide();
            Toasty.error(this.context,
                    this.context.getResources().getString(R.string.EnabletoDownload), Toast.LENGTH_SHORT, true).show();
            return;
        }
        // An exception in this block is reported like a failed request.
        try {
            JSONObject jobj = new JSONObject(json);
            // getString throws when videourl is missing, and the catch below then treats the
            // response as a failure.
            String videourl = jobj.getString("videourl");

            String fileNameAppend = this.context.getResources().getString(R.string.MXTakatak_Suffix);
            // A clock reading of 1234 ms gives the suffix followed by 1234.mp4.
            String fileName = fileNameAppend + System.currentTimeMillis() + ".mp4";
            long downloadId = DownloadHelper.download(videourl,
                    "/VideoDownloader/MXTakatak/", this.context, fileName);
            this.progressDialog.hide();
            Toasty.success(this.context,
                    this.context.getResources().getString(R.string.downloadstarted),
                    Toast.LENGTH_SHORT, true).show();
            DownloadCallback downloadCallback = this.callback;
            downloadCallback.onDownloadStarted(downloadId);
        } catch (Exception e) {
            // Calling this method again with null reuses the failure branch above, which hides the
            // dialog and shows the error toast; that branch returns at once, so the recursion
            // stops after one level.
            onPostExecute(null);
        }
    }
}
