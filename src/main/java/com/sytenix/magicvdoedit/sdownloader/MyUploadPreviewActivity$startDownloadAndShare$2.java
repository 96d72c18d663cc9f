package com.sytenix.magicvdoedit.sdownloader;

import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.sytenix.magicvdoedit.R;
import com.sytenix.magicvdoedit.sdownloader.ssaver.constants.CommonUtils;
import com.sytenix.magicvdoedit.sdownloader.view.CircleProgressBar;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * Completion listener for download-then-share. After the gallery scan and done icon, $i picks the
 * share: 1 calls sharemsg, 2 calls sharemsgALL, and any other value shares nothing.
 */
public final class MyUploadPreviewActivity$startDownloadAndShare$2 implements DownloadListener {
    public final File $file;
    public final int $i;
    public final MyUploadPreviewActivity this$0;

    public MyUploadPreviewActivity$startDownloadAndShare$2(File file, MyUploadPreviewActivity myUploadPreviewActivity, int i) {
        this.$file = file;
        this.this$0 = myUploadPreviewActivity;
        this.$i = i;
    }

    @Override
    public void onDownloadComplete() {
        CommonUtils instance = CommonUtils.INSTANCE;
        // Rebuilds the path from $file and getFileName(). These must match the download's target
        // or the scan misses the file.
        String absolutePath = new File(this.$file.getAbsolutePath(), this.this$0.getFileName()).getAbsolutePath();
        AppCompatActivity activity = this.this$0.getActivity$Magic_v7_14082021_release();
        Intrinsics.checkNotNull(activity);
        instance.scanFileRefreshGAllery(absolutePath, activity);
        ((CircleProgressBar) this.this$0.findViewById(R.id.video_prog)).setVisibility(8);
        ((ImageView) this.this$0.findViewById(R.id.img_done)).setVisibility(0);
        this.this$0.getImgViewDownload$Magic_v7_14082021_release().setVisibility(8);
        ((ImageView) this.this$0.findViewById(R.id.img_done)).setClickable(false);
        // Sharing starts only after the file is complete and scanned, so the share handlers see
        // the finished file.
        int i = this.$i;
        if (i != 1) {
            if (i == 2) {
                MyUploadPreviewActivity myUploadPreviewActivity = this.this$0;
                myUploadPreviewActivity.sharemsgALL(myUploadPreviewActivity.getFileName(), this.this$0.getCaption$Magic_v7_14082021_release());
            }
        } else {
            MyUploadPreviewActivity myUploadPreviewActivity2 = this.this$0;
            myUploadPreviewActivity2.sharemsg(myUploadPreviewActivity2.getFileName(), this.this$0.getCaption$Magic_v7_14082021_release());
        }
    }

    /**
     * A failed download shares nothing: the progress ring gives way to the download button again
     * and the user is told.
     */
    @Override
    public void onError(ANError aNError) {
        this.this$0.downloadFailed();
    }
}
