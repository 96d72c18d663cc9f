/*
 * Dexter callback that starts the activity's download in the given mode once the requested
 * permissions are all granted.
 */
package com.sytenix.magicvdoedit.sdownloader;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class DownloadPermissionListener implements MultiplePermissionsListener {
    public final int mode;
    public final MyUploadPreviewActivity activity;

    public DownloadPermissionListener(MyUploadPreviewActivity myUploadPreviewActivity, int i) {
        this.activity = myUploadPreviewActivity;
        this.mode = i;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // No rationale is shown; the permission request simply goes on.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // If any permission is denied, nothing happens and no download starts. The mode is handed
        // to startDownload unchanged.
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            this.activity.startDownload(this.mode);
        }
    }
}
