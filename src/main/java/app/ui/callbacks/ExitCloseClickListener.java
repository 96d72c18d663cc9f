/*
 * Only dismisses the stored dialog on click; no activity is finished or started here, and nothing
 * else is changed.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

public final class ExitCloseClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public ExitCloseClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
