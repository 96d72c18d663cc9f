/*
 * Dexter callback that shares the activity's file name and caption through sharemsgALL once every
 * requested permission is granted. ShareVideoToAnyAppPermissionListener makes the same call.
 */
package com.sytenix.magicvdoedit.sdownloader;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class MenuShareToAnyAppPermissionListener implements MultiplePermissionsListener {
    public final MyUploadPreviewActivity activity;

    public MenuShareToAnyAppPermissionListener(MyUploadPreviewActivity myUploadPreviewActivity) {
        this.activity = myUploadPreviewActivity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // The rationale step shows nothing and lets the request continue.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // If any permission is denied, the callback ends here with no share and no message to the
        // user.
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            this.activity.sharemsgALL(this.activity.getFileName(), this.activity.getCaption());
        }
    }
}
