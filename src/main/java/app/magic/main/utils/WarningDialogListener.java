package app.magic.main.utils;

import android.view.View;

import com.sytenix.magicvdoedit.erm.others.Erm_dialog_clkofre_warning;

/**
 * The warning dialog's OK: closes the dialog, and the app too when exitApp is set.
 */
public class WarningDialogListener implements View.OnClickListener {
    public final boolean exitApp;
    public final Erm_dialog_clkofre_warning dialog;

    public WarningDialogListener(boolean exitApp, Erm_dialog_clkofre_warning dialog) {
        this.exitApp = exitApp;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (exitApp) {
            dialog.activity.finishAffinity();
        }
    }
}
