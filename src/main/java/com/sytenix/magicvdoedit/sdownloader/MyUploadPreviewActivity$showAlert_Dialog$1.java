package com.sytenix.magicvdoedit.sdownloader;

import base.app.core.dialog.CommonDialog;

/**
 * On the alert, the positive button dismisses the dialog. The negative button does nothing here.
 */
public final class MyUploadPreviewActivity$showAlert_Dialog$1 implements CommonDialog.Listener {
    public final CommonDialog $commonDialog;

    @Override
    public void onNegativeButtonClick() {
    }

    public MyUploadPreviewActivity$showAlert_Dialog$1(CommonDialog commonDialog) {
        this.$commonDialog = commonDialog;
    }

    @Override
    public void onPositiveButtonClick() {
        this.$commonDialog.dismiss();
    }
}
