/*
 * Runs when an ad closes after the menu's share-to-any-app choice. The file and caption are either
 * shared at once with sharemsgALL, or handed to MenuShareToAnyAppPermissionListener after Dexter
 * checks the storage write permission.
 */
package com.sytenix.magicvdoedit.sdownloader;

import android.os.Build;
import android.widget.Toast;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.DexterError;

import app.ads.core.util.listener.AdCloseEvent;

public final class MenuShareToAnyAppAfterAdListener implements AdCloseEvent {
    public final MyUploadPreviewActivity activity;

    public MenuShareToAnyAppAfterAdListener(MyUploadPreviewActivity myUploadPreviewActivity) {
        this.activity = myUploadPreviewActivity;
    }

    @Override
    public void setAdmobCloseEvent() {
        // Below Android 6.0 the permission is granted at install time, so there is nothing to ask
        // and the share happens immediately.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            this.activity.sharemsgALL(this.activity.getFileName(), this.activity.getCaption());
            return;
        }
        Dexter.withActivity(this.activity.getActivity()).withPermissions("android.permission.WRITE_EXTERNAL_STORAGE").withListener(new MenuShareToAnyAppPermissionListener(this.activity)).withErrorListener(dexterError -> showPermissionError(this.activity, dexterError)).onSameThread().check();
    }

    /**
     * A Dexter error only shows a short toast: the DexterError is ignored and nothing is shared.
     */
    private static final void showPermissionError(MyUploadPreviewActivity myUploadPreviewActivity, DexterError dexterError) {
        Toast.makeText(myUploadPreviewActivity.getActivity(), "Some Error! ", Toast.LENGTH_SHORT).show();
    }
}
