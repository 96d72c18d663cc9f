/*
 * Cancel listener that sets the music trim activity's isActive flag to false when its dialog is
 * cancelled, for example by the back key or cancel().
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import com.ixviro.videoeditor.Activity.MusicTrimActivity;

public final class MusicTrimLoadCancelListener implements DialogInterface.OnCancelListener {
    
    public final MusicTrimActivity activity;

    @Override 
    public final void onCancel(DialogInterface dialogInterface) {
        this.activity.isActive = false;
    }

    public MusicTrimLoadCancelListener(MusicTrimActivity activity) {
        this.activity = activity;
    }
}
