/*
 * Dialog button handler that ignores which button fired and finishes MusicTrimActivity, closing
 * the trim screen after an error.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import com.ixviro.videoeditor.Activity.MusicTrimActivity;

public final class MusicTrimErrorDialogListener implements DialogInterface.OnClickListener {
    public final MusicTrimActivity activity;

    public MusicTrimErrorDialogListener(MusicTrimActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
