/*
 * Ad close callback that opens the home screen from the saved-photo screen with a plain intent; no
 * flags are set and the saved-photo screen is not finished.
 */
package app.ui.callbacks;

import android.content.Intent;

import com.ixviro.videoeditor.Activity.HomeActivity;
import com.ixviro.videoeditor.Activity.SavedPhotoActivity;

import app.ads.core.util.listener.AdCloseEvent;

public final class SavedPhotoToHome implements AdCloseEvent {

    public final SavedPhotoActivity activity;

    public SavedPhotoToHome(SavedPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void setAdmobCloseEvent() {
            activity.startActivity(new Intent(activity, HomeActivity.class));
    }

}
