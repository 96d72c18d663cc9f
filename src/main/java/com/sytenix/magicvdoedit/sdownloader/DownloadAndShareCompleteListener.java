package com.sytenix.magicvdoedit.sdownloader;

import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.sytenix.magicvdoedit.R;
import com.sytenix.magicvdoedit.sdownloader.ssaver.constants.CommonUtils;
import com.sytenix.magicvdoedit.sdownloader.view.CircleProgressBar;

import java.io.File;

/**
 * Completion listener for download-then-share. After the gallery scan and done icon, mode picks the
 * share: 1 calls sharemsg, 2 calls sharemsgALL, and any other value shares nothing.
 */
public final class DownloadAndShareCompleteListener implements DownloadListener {
    public final File folder;
    public final int mode;
    public final MyUploadPreviewActivity activity;

    public DownloadAndShareCompleteListener(File file, MyUploadPreviewActivity myUploadPreviewActivity, int i) {
        this.folder = file;
        this.activity = myUploadPreviewActivity;
        this.mode = i;
    }

    @Override
    public void onDownloadComplete() {
        CommonUtils instance = CommonUtils.INSTANCE;
        // Rebuilds the path from folder and getFileName(). These must match the download's target
        // or the scan misses the file.
        String absolutePath = new File(this.folder.getAbsolutePath(), this.activity.getFileName()).getAbsolutePath();
        AppCompatActivity activity = this.activity.getActivity();
        instance.scanFileRefreshGAllery(absolutePath, activity);
        ((CircleProgressBar) this.activity.findViewById(R.id.video_prog)).setVisibility(8);
        ((ImageView) this.activity.findViewById(R.id.img_done)).setVisibility(0);
        this.activity.getImgViewDownload().setVisibility(8);
        ((ImageView) this.activity.findViewById(R.id.img_done)).setClickable(false);
        // Sharing starts only after the file is complete and scanned, so the share handlers see
        // the finished file.
        if (this.mode != 1) {
            if (this.mode == 2) {
                this.activity.sharemsgALL(this.activity.getFileName(), this.activity.getCaption());
            }
        } else {
            this.activity.sharemsg(this.activity.getFileName(), this.activity.getCaption());
        }
    }

    /**
     * A failed download shares nothing: the progress ring gives way to the download button again
     * and the user is told.
     */
    @Override
    public void onError(ANError aNError) {
        this.activity.downloadFailed();
    }
}
