/*
 * Dialog button handler that cancels the dialog it belongs to; it keeps no state, so one shared
 * INSTANCE serves all dialogs.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

public final class TrimmerCancelListener implements DialogInterface.OnClickListener {

    public static final TrimmerCancelListener INSTANCE = new TrimmerCancelListener();

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {

            dialogInterface.cancel();

    }

}
