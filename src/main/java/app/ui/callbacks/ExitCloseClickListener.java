package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import com.ixviro.videoeditor.Activity.HomeActivity;

public final class ExitCloseClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public ExitCloseClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        String[] labels = HomeActivity.labels;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // Only closes the dialog; this button triggers no further action.
        dialog.dismiss();
    }
}
