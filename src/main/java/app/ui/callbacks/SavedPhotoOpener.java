/*
 * Ad close event that opens SavedPhotoActivity with the activity's pendingPath under the
 * saveImagePath extra and then finishes that activity.
 */
package app.ui.callbacks;

import android.content.Intent;

import app.ads.core.util.listener.AdCloseEvent;

import com.ixviro.videoeditor.Activity.SavedPhotoActivity;

public final class SavedPhotoOpener implements AdCloseEvent {
    public final FfmpegExecuteRunnable state;

    public SavedPhotoOpener(FfmpegExecuteRunnable state) {
        this.state = state;
    }

    @Override
    public final void setAdmobCloseEvent() {
        FfmpegExecuteRunnable state = this.state;
        Intent intent = new Intent(state.activity, SavedPhotoActivity.class);
        // pendingPath is read when the event fires, not at construction, so any later update to it
        // is what gets sent.
        intent.putExtra("saveImagePath", state.activity.pendingPath);
        state.activity.startActivity(intent);
        state.activity.finish();
    }
}
