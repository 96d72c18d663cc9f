/*
 * Handles the two buttons of a CommonDialog on the preview screen. The positive button closes the
 * dialog and then either asks for the storage write permission or starts the download-and-share.
 * The negative button only closes the dialog.
 */
package com.sytenix.magicvdoedit.sdownloader;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import base.app.core.dialog.CommonDialog;

public final class DownloadShareDialogListener implements CommonDialog.Listener {
    public final CommonDialog dialog;
    public final MyUploadPreviewActivity activity;

    public DownloadShareDialogListener(CommonDialog commonDialog, MyUploadPreviewActivity myUploadPreviewActivity) {
        this.dialog = commonDialog;
        this.activity = myUploadPreviewActivity;
    }

    @Override
    public void onPositiveButtonClick() {
        this.dialog.dismiss();
        // Asking for the permission starts nothing: the answer goes to the activity's
        // permission-result callback with request code 1. The 2 is the mode that
        // DownloadAndShareCompleteListener turns into sharemsgALL.
        if (ContextCompat.checkSelfPermission(this.activity.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this.activity.getActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        } else {
            this.activity.startDownloadAndShare(2);
        }
    }

    @Override
    public void onNegativeButtonClick() {
        this.dialog.dismiss();
    }
}
