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
 * Completion listener for the plain download. It refreshes the gallery and switches the progress
 * ring to the done icon.
 */
public final class MyUploadPreviewActivity$startDownload$1$setAdmobCloseEvent$2 implements DownloadListener {
    public final File $file;
    public final MyUploadPreviewActivity this$0;

    public MyUploadPreviewActivity$startDownload$1$setAdmobCloseEvent$2(File file, MyUploadPreviewActivity myUploadPreviewActivity) {
        this.$file = file;
        this.this$0 = myUploadPreviewActivity;
    }

    @Override
    public void onDownloadComplete() {
        CommonUtils instance = CommonUtils.INSTANCE;
        // Rebuilds the saved path from $file and getFileName(). Both must match the download's
        // target folder and name, or the gallery scan misses the file.
        String absolutePath = new File(this.$file.getAbsolutePath(), this.this$0.getFileName()).getAbsolutePath();
        AppCompatActivity activity = this.this$0.getActivity$Magic_v7_14082021_release();
        Intrinsics.checkNotNull(activity);
        instance.scanFileRefreshGAllery(absolutePath, activity);
        ((CircleProgressBar) this.this$0.findViewById(R.id.video_prog)).setVisibility(8);
        ((ImageView) this.this$0.findViewById(R.id.img_done)).setVisibility(0);
        // Hides the download button and makes the done icon non-clickable, so neither control
        // responds after completion.
        this.this$0.getImgViewDownload$Magic_v7_14082021_release().setVisibility(8);
        ((ImageView) this.this$0.findViewById(R.id.img_done)).setClickable(false);
    }

    /**
     * A failed download hides the progress ring, gives the download button back and tells the user.
     */
    @Override
    public void onError(ANError aNError) {
        this.this$0.downloadFailed();
    }
}
