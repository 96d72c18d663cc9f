/*
 * Dialog button listener that only cancels the dialog it is attached to. It holds no state, so the
 * one INSTANCE can be reused by any dialog.
 */
package app.media.ui;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
