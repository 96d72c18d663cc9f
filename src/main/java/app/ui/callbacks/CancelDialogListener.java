package app.ui.callbacks;

import android.content.DialogInterface;

import com.ixviro.videoeditor.Activity.VideoEditorActivity;

/**
 * Handler for a dialog button that cancels the dialog.
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        VideoEditorActivity instance = VideoEditorActivity.instance;
        // cancel() also fires the dialog's cancel listener, unlike dismiss(). One shared instance
        // serves every dialog.
        dialog.cancel();
    }
}
