/*
 * Dialog listener that dismisses its CommonDialog when the positive button is pressed; the
 * negative button callback does nothing.
 */
package com.sytenix.magicvdoedit.sdownloader;

import base.app.core.dialog.CommonDialog;

public final class AlertDismissListener implements CommonDialog.Listener {
    public final CommonDialog dialog;

    @Override
    public void onNegativeButtonClick() {
    }

    public AlertDismissListener(CommonDialog commonDialog) {
        this.dialog = commonDialog;
    }

    @Override
    public void onPositiveButtonClick() {
        this.dialog.dismiss();
    }
}
