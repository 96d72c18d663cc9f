/*
 * Finishes MusicTrimActivity directly, without saving, stopping playback or asking for
 * confirmation, so the current trim range is dropped.
 */
package app.ui.callbacks;

import android.view.View;

import com.ixviro.videoeditor.Activity.MusicTrimActivity;

// Closes the music trim screen.
public final class MusicTrimBackClickListener implements View.OnClickListener {

    public final MusicTrimActivity activity;

    public MusicTrimBackClickListener(MusicTrimActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
