/*
 * Dialog button handler that ignores which button fired. It runs MagicActivity.cleanUp and then
 * requests finish.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import com.ixviro.videoeditor.Activity.MagicActivity;

public final class MagicExitListener implements DialogInterface.OnClickListener {
    public final MagicActivity activity;

    public MagicExitListener(MagicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.cleanUp();
        this.activity.finish();
    }
}
