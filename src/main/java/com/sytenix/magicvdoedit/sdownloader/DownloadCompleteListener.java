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
 * Completion listener for the plain download. It refreshes the gallery and switches the progress
 * ring to the done icon.
 */
public final class DownloadCompleteListener implements DownloadListener {
    public final File folder;
    public final MyUploadPreviewActivity activity;

    public DownloadCompleteListener(File file, MyUploadPreviewActivity myUploadPreviewActivity) {
        this.folder = file;
        this.activity = myUploadPreviewActivity;
    }

    @Override
    public void onDownloadComplete() {
        CommonUtils instance = CommonUtils.INSTANCE;
        // Rebuilds the saved path from folder and getFileName(). Both must match the download's
        // target folder and name, or the gallery scan misses the file.
        String absolutePath = new File(this.folder.getAbsolutePath(), this.activity.getFileName()).getAbsolutePath();
        AppCompatActivity activity = this.activity.getActivity();
        instance.scanFileRefreshGAllery(absolutePath, activity);
        ((CircleProgressBar) this.activity.findViewById(R.id.video_prog)).setVisibility(8);
        ((ImageView) this.activity.findViewById(R.id.img_done)).setVisibility(0);
        // Hides the download button and makes the done icon non-clickable, so neither control
        // responds after completion.
        this.activity.getImgViewDownload().setVisibility(8);
        ((ImageView) this.activity.findViewById(R.id.img_done)).setClickable(false);
    }

    /**
     * A failed download hides the progress ring, gives the download button back and tells the user.
     */
    @Override
    public void onError(ANError aNError) {
        this.activity.downloadFailed();
    }
}
