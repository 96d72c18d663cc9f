package app.download.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.sytenix.magicvdoedit.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

import org.json.JSONObject;

import app.download.callback.DownloadCallback;
import app.download.util.DownloadHelper;

/**
 * Raw AsyncTask that does not extend BaseDownloadTask. The link is posted to a remote service
 * whose JSON reply holds the direct video url.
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
        // The cast needs a real String[] passed as the varargs array. Passing separate Strings to
        // execute builds an Object[], and this cast then fails.
        String[] strings = (String[]) objects;
        u.e0.a builder = new u.e0.a();

        builder.a(1000L, TimeUnit.SECONDS);
        builder.c(1000L, TimeUnit.SECONDS);
        builder.b(1000L, TimeUnit.SECONDS);
        u.e0 client = new u.e0(builder);

        String strings1 = null;
        String string = strings[0];
        // Newlines are stripped so a pasted multi-line link is sent as a single value.
        String str = StringsKt.replace(string, "\n", "", false);

        // Form body with a single "url" field holding the link.
        ArrayList<String> params = new ArrayList<>();
        ArrayList<String> values = new ArrayList<>();
        params.add(u.a0.b.a(u.a0.l, "url", 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~",
                false, false, true, false, null, 91));
        values.add(u.a0.b.a(u.a0.l, str, 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~",
                false, false, true, false, null, 91));
        u.v_2 body = new u.v_2(params, values);
        u.g0.a builder2 = new u.g0.a();
        builder2.j("http://api.example/fetch.php");
        builder2.g(body);
        u.g0 request = builder2.b();
        try {
            u.k0 responseBody = ((u.n0.g.e_2) client.a(request)).execute().m;
            // Any IOException leaves strings1 null, which onPostExecute treats as a failed
            // request.
            strings1 = responseBody.string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return strings1;
    }


    @Override
    public void onPostExecute(Object o) {
        // Null means the request failed. Any other text must be JSON with a "videourl" string.
        String json = (String) o;
        if (json == null) {
            // The request failed; report it here on the UI thread.
            progressDialog.hide();
            n.a.a.a.b(this.context,
                    this.context.getResources().getString(R.string.EnabletoDownload), Toast.LENGTH_SHORT, true).show();
            return;
        }
        // Exceptions in this block are caught without hiding the dialog or showing a message.
        try {
            JSONObject jobj = new JSONObject(json);
            String videourl = jobj.getString("videourl");

            String fileNameAppend = this.context.getResources().getString(R.string.MXTakatak_Suffix);
            // The millisecond timestamp keeps names apart, e.g. suffix + "1234567890123.mp4".
            String fileName = fileNameAppend + System.currentTimeMillis() + ".mp4";
            long downloadId = DownloadHelper.download(videourl,
                    "/VideoDownloader/MXTakatak/", this.context, fileName);
            this.progressDialog.hide();
            n.a.a.a.c(this.context,
                    this.context.getResources().getString(R.string.downloadstarted),
                    Toast.LENGTH_SHORT, true).show();
            // Fired as soon as the download is enqueued, so the callback must be non-null.
            DownloadCallback downloadCallback = this.callback;
            downloadCallback.onDownloadComplete(downloadId);
        } catch (Exception e) {

        }
    }
}
