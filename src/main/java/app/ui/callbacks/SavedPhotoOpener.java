package app.ui.callbacks;

import android.content.Intent;

import app.ads.core.util.listener.AdCloseEvent;

import com.ixviro.videoeditor.Activity.SavedPhotoActivity;

/**
 * After the ad closes, opens the saved photo screen with the saved path and finishes the editor.
 */
public final class SavedPhotoOpener implements AdCloseEvent {
    public final ImageSaveHandler state;

    public SavedPhotoOpener(ImageSaveHandler state) {
        this.state = state;
    }

    @Override
    public final void setAdmobCloseEvent() {
        ImageSaveHandler state = this.state;
        Intent intent = new Intent(state.activity, SavedPhotoActivity.class);
        intent.putExtra("saveImagePath", state.activity.saveImagePath);
        state.activity.startActivity(intent);
        // finish() comes after startActivity, so the editor is not kept on the back stack.
        state.activity.finish();
    }
}
