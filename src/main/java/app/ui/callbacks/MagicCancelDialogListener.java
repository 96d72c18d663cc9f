/*
 * Shared, stateless dialog button handler that cancels the dialog, so any cancel listener set on
 * it fires, whichever button was pressed.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

public final class MagicCancelDialogListener implements DialogInterface.OnClickListener {
    
    public static final MagicCancelDialogListener instance;

    static {
        instance = new MagicCancelDialogListener();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
