/*
 * Shared button handler that cancels its dialog; cancel also invokes any OnCancelListener set on
 * it.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

public final class VideoSpeedDialogCancelListener implements DialogInterface.OnClickListener {
    public static final VideoSpeedDialogCancelListener INSTANCE = new VideoSpeedDialogCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
