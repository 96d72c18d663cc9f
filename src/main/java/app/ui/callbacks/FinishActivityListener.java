/*
 * Dialog button handler that finishes the given video speed activity, whichever button was
 * pressed, without calling any method on the dialog.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import com.ixviro.videoeditor.Activity.VideoSpeedActivity;

public final class FinishActivityListener implements DialogInterface.OnClickListener {
    
    public final VideoSpeedActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }

    public FinishActivityListener(VideoSpeedActivity activity) {
        this.activity = activity;
    }
}
