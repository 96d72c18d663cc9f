package app.ui.callbacks;

import android.app.Activity;
import android.content.DialogInterface;

import com.ixviro.videoeditor.Activity.VideoSpeedActivity;

/**
 * Shared stateless dialog button handler.
 */
public final class VideoSpeedDialogCancelListener implements DialogInterface.OnClickListener {
    public static final VideoSpeedDialogCancelListener INSTANCE = new VideoSpeedDialogCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity = VideoSpeedActivity.instance;
        // cancel() rather than dismiss() also runs any OnCancelListener set on the dialog.
        dialogInterface.cancel();
    }
}
