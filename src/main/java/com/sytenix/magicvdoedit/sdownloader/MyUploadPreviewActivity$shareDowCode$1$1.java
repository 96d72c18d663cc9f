package com.sytenix.magicvdoedit.sdownloader;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Starts the download once storage write is granted.
 */
public final class MyUploadPreviewActivity$shareDowCode$1$1 implements MultiplePermissionsListener {
    /**
     * Mode chosen by the caller and handed to startDownload unchanged.
     */
    public final int $mode;
    public final MyUploadPreviewActivity this$0;

    public MyUploadPreviewActivity$shareDowCode$1$1(MyUploadPreviewActivity myUploadPreviewActivity, int i) {
        this.this$0 = myUploadPreviewActivity;
        this.$mode = i;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        permissionToken.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // A denial does nothing and gives the user no feedback.
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            this.this$0.startDownload(this.$mode);
        }
    }
}
