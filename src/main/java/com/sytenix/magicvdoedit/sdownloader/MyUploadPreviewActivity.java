/*
 * Previews one post and saves or shares it, with each action gated by an interstitial and the
 * storage permission. onCreate reads the extras once into fields, and the helper listener classes
 * read them back through the getters. Those listeners then call sharemsg, sharemsgALL, the Bitmap
 * variants or startDownloadAndShare. A video share looks for the file in savedFolder and downloads
 * it first when it is absent, while a picture share renders pic_layout into a fresh JPEG in the
 * cache each time. Both paths end in share, which wraps the file in a FileProvider URI.
 */
package com.sytenix.magicvdoedit.sdownloader;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.bumptech.glide.Glide;
import com.karumi.dexter.Dexter;
import com.sytenix.magicvdoedit.R;
import com.sytenix.magicvdoedit.sdownloader.view.CircleProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.ads.core.util.listener.AdCloseEvent;
import app.ads.nativeview.AdConfig;
import app.ads.nativeview.AdManager;
import base.app.core.dialog.CommonDialog;

/**
 * Preview of a post (extras "videoUrl": its video or picture, "caption", "type": "video" or
 * "image"). Download saves the video, or a JPEG snapshot of the picture with its caption, into the
 * app's folder with the progress ring; the share buttons send it to WhatsApp or to any app. Each
 * action runs after the interstitial and the storage permission.
 */
public class MyUploadPreviewActivity extends AppCompatActivity {
    /**
     * Exposed through getActivity so the listener classes can hand Dexter and toasts a context.
     */
    private final AppCompatActivity activity = this;
    private final AdManager adManager = new AdManager();
    private String videoUrl;
    private String caption;
    private String fileName;
    private boolean isVideo;
    private View imgViewDownload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_upload_preview);
        videoUrl = getIntent().getStringExtra("videoUrl");
        // String.valueOf turns a missing caption into the text "null".
        caption = String.valueOf(getIntent().getStringExtra("caption"));
        // Anything but exactly "video", including a missing type, is treated as a picture.
        isVideo = "video".equals(getIntent().getStringExtra("type"));
        // The file name is the URL's last path segment, so ".../media/clip.mp4" is saved as
        // "clip.mp4".
        fileName = Uri.parse(videoUrl).getLastPathSegment();
        ((TextView) findViewById(R.id.tvCaption)).setText(caption);
        Glide.with(this).load(videoUrl).into((ImageView) findViewById(R.id.ivPost));
        imgViewDownload = findViewById(R.id.img_download);
        // Maps the post type to shareDowCode's mode: 2 for a video, 1 for a picture.
        imgViewDownload.setOnClickListener(v -> shareDowCode(isVideo ? 2 : 1));
        // Each button picks its after-ad listener by type at click time, and that listener asks
        // for storage write before calling the matching sharemsg method.
        findViewById(R.id.btnWhatsapp).setOnClickListener(v -> showAd(isVideo
                ? new ShareVideoToWhatsAppAfterAdListener(this) : new SharePictureToWhatsAppAfterAdListener(this)));
        findViewById(R.id.btnShareAll).setOnClickListener(v -> showAd(isVideo
                ? new ShareVideoToAnyAppAfterAdListener(this) : new SharePictureToAnyAppAfterAdListener(this)));
    }

    /** The menu shares the saved post (video or snapshot), downloading it first if need be. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_upload_preview, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_share_whatsapp) {
            showAd(new MenuShareToWhatsAppAfterAdListener(this));
            return true;
        } else if (item.getItemId() == R.id.menu_share_all) {
            showAd(new MenuShareToAnyAppAfterAdListener(this));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showAd(AdCloseEvent closeEvent) {
        // A new AdConfig is built on each call only to read the interstitial id.
        adManager.showAd(this, closeEvent, new AdConfig(this).getInterstitialAdId());
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    public String getCaption() {
        return caption;
    }

    public View getImgViewDownload() {
        return imgViewDownload;
    }

    public String getFileName() {
        return fileName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /** Mode 1 saves the snapshot, mode 2 the video; both wait for the storage permission. */
    public void shareDowCode(int mode) {
        // onSameThread delivers the callbacks on the calling thread. A Dexter error is shown as an
        // alert carrying the error's enum name.
        Dexter.withActivity(activity).withPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
                .withListener(new DownloadPermissionListener(this, mode))
                .withErrorListener(error -> showAlert_Dialog(getString(R.string.warning_title), error.name()))
                .onSameThread().check();
    }

    public void startDownload(int i) {
        // The mode i is passed unchanged to DownloadAfterAdListener.
        showAd(new DownloadAfterAdListener(i, this));
    }

    /** Downloads the post into the app's folder, then shares it: 1 to WhatsApp, 2 to any app. */
    public void startDownloadAndShare(int i) {
        File folder = savedFolder();
        // Saves into savedFolder under fileName, the same path that sharemsg and sharemsgALL test
        // with exists, so later shares find a finished download. The completion listener receives
        // the folder and the share target i.
        new ANRequest.DownloadBuilder(videoUrl, folder.getAbsolutePath(), fileName).setTag("downloadTest")
                .setPriority(Priority.MEDIUM).build()
                .setDownloadProgressListener((done, total) -> {
                    // The first progress report swaps the download button for the ring, and later
                    // reports only update it.
                    imgViewDownload.setVisibility(View.GONE);
                    CircleProgressBar ring = findViewById(R.id.video_prog);
                    ring.setVisibility(View.VISIBLE);
                    // Multiplying before dividing keeps whole-number precision: 3,000 of 12,000
                    // bytes gives 300,000 / 12,000 = 25, whereas dividing first would give 0 until
                    // the end.
                    ring.setText(String.valueOf(done * 100 / total));
                    ring.setProgress((float) (done * 100 / total));
                })
                .startDownload(new DownloadAndShareCompleteListener(folder, this, i));
    }

    /** A download or snapshot failed: the download button is back in place of the ring, and the user is told. */
    public void downloadFailed() {
        findViewById(R.id.video_prog).setVisibility(View.GONE);
        imgViewDownload.setVisibility(View.VISIBLE);
        showAlert_Dialog(getString(R.string.warning_title), getString(R.string.download_failed));
    }

    /** Asks before a download whose end shares the post to any app. */
    public void dialogDownloadShare() {
        CommonDialog dialog = new CommonDialog(this, getString(R.string.download_share_title),
                getString(R.string.download_share_message), getString(R.string.download), getString(R.string.cancel),
                true, true, true);
        // The dialog's buttons are wired to DownloadShareDialogListener, which is given both the
        // dialog and this activity.
        dialog.listener = new DownloadShareDialogListener(dialog, this);
        dialog.show();
    }

    public void showAlert_Dialog(String title, String message) {
        CommonDialog dialog = new CommonDialog(this, title, message, getString(android.R.string.ok), null,
                true, false, true);
        dialog.listener = new AlertDismissListener(dialog);
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 and only the first result are checked, and a grant there starts the
        // download that shares to any app.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startDownloadAndShare(2);
        }
    }

    public Bitmap getBitmap(LinearLayout layout) {
        // The bitmap takes the layout's current size, so the layout must already be measured,
        // because Bitmap.createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
        return bitmap;
    }

    public void sharemsg(String fileName, String caption) {
        File file = new File(savedFolder(), fileName);
        // An existing file is shared straight to WhatsApp. Otherwise the download starts with
        // target 1.
        if (file.exists()) {
            share(file, caption, "com.whatsapp");
        } else {
            startDownloadAndShare(1);
        }
    }

    public void sharemsgALL(String fileName, String caption) {
        File file = new File(savedFolder(), fileName);
        // Unlike sharemsg, a missing file asks the user through dialogDownloadShare before any
        // download starts.
        if (file.exists()) {
            share(file, caption, null);
        } else {
            dialogDownloadShare();
        }
    }

    public void sharemsgBitmap(String fileName, String caption) {
        // There is no existence check, so a new snapshot is rendered on every share.
        share(snapshot(fileName), caption, "com.whatsapp");
    }

    public void sharemsgALLBitmap(String fileName, String caption) {
        share(snapshot(fileName), caption, null);
    }

    private File savedFolder() {
        // The download and the exists checks both use this folder, named by the app_name string on
        // the external storage root.
        return new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
    }

    /** The picture as a JPEG in the cache, for sharing only. */
    private File snapshot(String fileName) {
        // The cache copy keeps the post's file name, so each share overwrites the previous
        // snapshot of the same post.
        File file = new File(getCacheDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            getBitmap(findViewById(R.id.pic_layout)).compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            // A failed write only shows the alert. The file is still returned and shared as it
            // stands.
            showAlert_Dialog(getString(R.string.warning_title), e.getMessage());
        }
        return file;
    }

    /** Sends the file with the caption to the app of the package, or to the app the user picks. */
    private void share(File file, String caption, String packageName) {
        Intent send = new Intent(Intent.ACTION_SEND).setType(file.getName().endsWith(".mp4") ? "video/*" : "image/*")
                .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.sytenix.magicvdoedit.provider", file))
                .putExtra(Intent.EXTRA_TEXT, caption).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A null package means any app, chosen from the system chooser.
        if (packageName == null) {
            startActivity(Intent.createChooser(send, getString(R.string.share_via)));
            return;
        }
        try {
            startActivity(send.setPackage(packageName));
        } catch (ActivityNotFoundException e) {
            // When the target app is not installed the intent cannot resolve, so the user sees a
            // message instead of a crash.
            showAlert_Dialog(getString(R.string.warning_title), getString(R.string.whatsapp_missing));
        }
    }
}
