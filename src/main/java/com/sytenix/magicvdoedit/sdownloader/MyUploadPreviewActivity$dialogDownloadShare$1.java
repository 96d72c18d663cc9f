package com.sytenix.magicvdoedit.sdownloader;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import base.app.core.dialog.CommonDialog;

/**
 * Listener for the download-and-share dialog. Both buttons dismiss the dialog before doing
 * anything else.
 */
public final class MyUploadPreviewActivity$dialogDownloadShare$1 implements CommonDialog.Listener {
    public final CommonDialog $commonDialog;
    public final MyUploadPreviewActivity this$0;

    public MyUploadPreviewActivity$dialogDownloadShare$1(CommonDialog commonDialog, MyUploadPreviewActivity myUploadPreviewActivity) {
        this.$commonDialog = commonDialog;
        this.this$0 = myUploadPreviewActivity;
    }

    @Override
    public void onPositiveButtonClick() {
        this.$commonDialog.dismiss();
        // A result other than 0 (PERMISSION_GRANTED) asks for storage write with request code 1.
        // Sharing starts here only when the permission is already held.
        if (ContextCompat.checkSelfPermission(this.this$0.getActivity$Magic_v7_14082021_release(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            ActivityCompat.requestPermissions(this.this$0.getActivity$Magic_v7_14082021_release(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        } else {
            this.this$0.startDownloadAndShare(2);
        }
    }

    @Override
    public void onNegativeButtonClick() {
        this.$commonDialog.dismiss();
    }
}
