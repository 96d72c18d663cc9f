package app.ui.callbacks;

import android.content.DialogInterface;

/**
 * Handler for a dialog button that cancels the dialog.
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // cancel() also fires the dialog's cancel listener, unlike dismiss(). One shared instance
        // serves every dialog.
        dialog.cancel();
    }
}
