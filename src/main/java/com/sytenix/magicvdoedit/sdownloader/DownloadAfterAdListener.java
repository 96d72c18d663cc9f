/*
 * Saves the item shown in a MyUploadPreviewActivity once an ad closes, choosing how by mode. Mode
 * 1 renders the pic_layout view to a JPEG on external storage. Any other mode downloads the
 * activity's video URL with the Android Networking library and feeds a circular progress ring.
 * After either save succeeds, the file is scanned into the gallery and the ring gives way to the
 * done icon. The activity supplies the URL, the file name and every view, so the mode and the
 * activity are the only state kept.
 */
package com.sytenix.magicvdoedit.sdownloader;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.sytenix.magicvdoedit.R;
import com.sytenix.magicvdoedit.sdownloader.ssaver.constants.CommonUtils;
import com.sytenix.magicvdoedit.sdownloader.view.CircleProgressBar;

import java.io.File;
import java.io.FileOutputStream;

import app.ads.core.util.listener.AdCloseEvent;
import base.app.core.view.ViewUtils;
import app.helpers.ShapeHelper;

public final class DownloadAfterAdListener implements AdCloseEvent {
    /**
     * 1 selects the snapshot save; every other value selects the video download.
     */
    public final int mode;
    public final MyUploadPreviewActivity activity;

    public DownloadAfterAdListener(int i, MyUploadPreviewActivity myUploadPreviewActivity) {
        this.mode = i;
        this.activity = myUploadPreviewActivity;
    }

    @Override
    public void setAdmobCloseEvent() {
        Handler handler;
        if (this.mode != 1) {
            // Video path: the target folder is the app_name string behind a prefix that
            // ShapeHelper appends. DownloadCompleteListener gets this same File so it can rebuild
            // the saved path.
            StringBuilder stringBuilder = new StringBuilder();
            ShapeHelper.appendPathPrefix(stringBuilder, '/');
            stringBuilder.append(this.activity.getResources().getString(R.string.app_name));
            File file = new File(stringBuilder.toString());
            // Progress callbacks go to showProgress; completion and errors go to
            // DownloadCompleteListener.
            new ANRequest.DownloadBuilder(this.activity.getVideoUrl(), file.getAbsolutePath(), this.activity.getFileName()).setTag("downloadTest").setPriority(Priority.MEDIUM).build().setDownloadProgressListener((j, j2) -> showProgress(this.activity, j, j2)).startDownload(new DownloadCompleteListener(file, this.activity));
            return;
        }
        try {
            // Snapshot path: beforeCapture prepares ll_detail, and saveSnapshot then runs 100 ms
            // later on the calling thread's looper rather than at once.
            ViewUtils.beforeCapture((RelativeLayout) this.activity.findViewById(R.id.ll_detail));
            handler = new Handler();
            MyUploadPreviewActivity myUploadPreviewActivity = this.activity;
            handler.postDelayed(() -> saveSnapshot(myUploadPreviewActivity), 100);
        } catch (Exception e) {
            // If preparing the capture throws, nothing is written. After the same 100 ms delay the
            // view is restored and the done icon is shown.
            handler = new Handler();
            MyUploadPreviewActivity myUploadPreviewActivity2 = this.activity;
            handler.postDelayed(() -> undoCaptureAndShowDone(myUploadPreviewActivity2), 100);
        }
    }

    /**
     * Runs on each progress update. It hides the download button and the done icon (8 is
     * View.GONE), shows the ring (0 is View.VISIBLE), then posts the ring update to the UI thread.
     */
    private static final void showProgress(MyUploadPreviewActivity myUploadPreviewActivity, long j, long j2) {
        myUploadPreviewActivity.getImgViewDownload().setVisibility(8);
        ((CircleProgressBar) myUploadPreviewActivity.findViewById(R.id.video_prog)).setVisibility(0);
        ((ImageView) myUploadPreviewActivity.findViewById(R.id.img_done)).setVisibility(8);
        Activity activity = myUploadPreviewActivity.getActivity();
        activity.runOnUiThread(() -> updateRing(j, j2, myUploadPreviewActivity));
    }

    private static final void updateRing(long j, long j2, MyUploadPreviewActivity myUploadPreviewActivity) {
        // Integer percent from bytes: 250 of 1000 gives 25000 / 1000 = 25, so the ring reads "25".
        // Multiplying before dividing keeps the fraction from truncating to 0.
        long j3 = (j * 100) / j2;
        ((CircleProgressBar) myUploadPreviewActivity.findViewById(R.id.video_prog)).setText(String.valueOf(Math.round((float) j3)));
        ((CircleProgressBar) myUploadPreviewActivity.findViewById(R.id.video_prog)).setProgress((float) j3);
    }

    /**
     * Renders pic_layout to a bitmap through the activity and writes it as a quality-100 JPEG to
     * external storage. The folder is named by app_name and the file takes the activity's file
     * name.
     */
    private static final void saveSnapshot(MyUploadPreviewActivity myUploadPreviewActivity) {
        try {
            ((RelativeLayout) myUploadPreviewActivity.findViewById(R.id.ll_detail)).setDrawingCacheEnabled(true);
            LinearLayout linearLayout = (LinearLayout) myUploadPreviewActivity.findViewById(R.id.pic_layout);
            Bitmap bitmap = myUploadPreviewActivity.getBitmap(linearLayout);
            AppCompatActivity activity = myUploadPreviewActivity.getActivity();
            String folderPath = Environment.getExternalStorageDirectory().toString() +
                    '/' +
                    activity.getResources().getString(R.string.app_name);
            File folder = new File(folderPath);
            // If the folder cannot be made, the FileOutputStream below throws, and the catch
            // reports it.
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File file = new File(folder, myUploadPreviewActivity.getFileName());
            // A file already at this path is deleted first, so each save replaces the earlier one.
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            ((RelativeLayout) myUploadPreviewActivity.findViewById(R.id.ll_detail)).setDrawingCacheEnabled(false);
            // This undoes the preparation made in setAdmobCloseEvent; the catch below repeats it
            // so ll_detail is restored on failure too.
            ViewUtils.afterCapture((RelativeLayout) myUploadPreviewActivity.findViewById(R.id.ll_detail));
            CommonUtils instance = CommonUtils.INSTANCE;
            String absolutePath = file.getAbsolutePath();
            AppCompatActivity activity2 = myUploadPreviewActivity.getActivity();
            // The gallery scan runs before the UI switch, which matches onDownloadComplete: ring
            // hidden, done icon shown and unclickable, download button hidden.
            instance.scanFileRefreshGAllery(absolutePath, activity2);
            ((CircleProgressBar) myUploadPreviewActivity.findViewById(R.id.video_prog)).setVisibility(8);
            ((ImageView) myUploadPreviewActivity.findViewById(R.id.img_done)).setVisibility(0);
            myUploadPreviewActivity.getImgViewDownload().setVisibility(8);
            ((ImageView) myUploadPreviewActivity.findViewById(R.id.img_done)).setClickable(false);
        } catch (Throwable throwable) {
            // Any failure, including an IOException, undoes the capture and is reported to the
            // user, who can try again.
            ((RelativeLayout) myUploadPreviewActivity.findViewById(R.id.ll_detail)).setDrawingCacheEnabled(false);
            ViewUtils.afterCapture((RelativeLayout) myUploadPreviewActivity.findViewById(R.id.ll_detail));
            myUploadPreviewActivity.downloadFailed();
        }
    }

    /**
     * Restores ll_detail and shows the done state although no file was written or scanned. It is
     * used only by the failure branch of setAdmobCloseEvent.
     */
    private static final void undoCaptureAndShowDone(MyUploadPreviewActivity myUploadPreviewActivity) {
        ((RelativeLayout) myUploadPreviewActivity.findViewById(R.id.ll_detail)).setDrawingCacheEnabled(false);
        ViewUtils.afterCapture((RelativeLayout) myUploadPreviewActivity.findViewById(R.id.ll_detail));
        ((CircleProgressBar) myUploadPreviewActivity.findViewById(R.id.video_prog)).setVisibility(8);
        ((ImageView) myUploadPreviewActivity.findViewById(R.id.img_done)).setVisibility(0);
        myUploadPreviewActivity.getImgViewDownload().setVisibility(8);
        ((ImageView) myUploadPreviewActivity.findViewById(R.id.img_done)).setClickable(false);
    }
}
