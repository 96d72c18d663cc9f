package com.sytenix.magicvdoedit.sdownloader;

import android.os.Build;
import android.widget.Toast;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.DexterError;

import app.ads.core.util.listener.AdCloseEvent;

/**
 * Runs when the ad closes. It shares the file through sharemsgALLBitmap once storage write is
 * available.
 */
public final class MyUploadPreviewActivity$onCreate$7$1 implements AdCloseEvent {
    public final MyUploadPreviewActivity this$0;

    public MyUploadPreviewActivity$onCreate$7$1(MyUploadPreviewActivity myUploadPreviewActivity) {
        this.this$0 = myUploadPreviewActivity;
    }

    @Override
    public void setAdmobCloseEvent() {
        // Below API 23 permissions are granted at install time, so the share starts at once
        // without asking.
        if (Build.VERSION.SDK_INT < 23) {
            MyUploadPreviewActivity myUploadPreviewActivity = this.this$0;
            myUploadPreviewActivity.sharemsgALLBitmap(myUploadPreviewActivity.getFileName(), this.this$0.getCaption$Magic_v7_14082021_release());
            return;
        }
        // onSameThread delivers Dexter callbacks on the calling thread. A Dexter error only shows
        // a short toast and never shares.
        Dexter.withActivity(this.this$0.getActivity$Magic_v7_14082021_release()).withPermissions("android.permission.WRITE_EXTERNAL_STORAGE").withListener(new MyUploadPreviewActivity$onCreate$7$1$setAdmobCloseEvent$1(this.this$0)).withErrorListener(dexterError -> setAdmobCloseEvent$lambda_0(this.this$0, dexterError)).onSameThread().check();
    }

    private static final void setAdmobCloseEvent$lambda_0(MyUploadPreviewActivity myUploadPreviewActivity, DexterError dexterError) {
        Toast.makeText(myUploadPreviewActivity.getActivity$Magic_v7_14082021_release(), "Some Error! ", 0).show();
    }
}
