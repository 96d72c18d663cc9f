/*
 * Close-button handler that finishes the trim activity directly, without going through
 * onBackPressed.
 */
package app.ui.callbacks;

import android.view.View;

import com.ixviro.videoeditor.Activity.MusicTrimActivity;

public final class MusicTrimCloseListener implements View.OnClickListener {
    public final MusicTrimActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public MusicTrimCloseListener(MusicTrimActivity activity) {
        this.activity = activity;
    }
}
