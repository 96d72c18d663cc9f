/*
 * Dismisses the dialog passed in when the bound view is clicked; nothing else happens, so the
 * activity behind stays open.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

public final class ExitCancelClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public ExitCancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
