/*
 * Ad-close callback bound to one SaveVideoActivity. When the ad manager reports the close, it
 * starts HomeActivity from that activity.
 */
package app.ui.callbacks;

import android.content.Intent;

import com.ixviro.videoeditor.Activity.HomeActivity;
import com.ixviro.videoeditor.Activity.SaveVideoActivity;

import app.ads.core.util.listener.AdCloseEvent;

/**
 * After the ad closes, opens home from the saved-video screen.
 */
public final class AdDismissCallback implements AdCloseEvent {
    public final SaveVideoActivity activity;

    public AdDismissCallback(SaveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setAdmobCloseEvent() {
        // The saved-video activity is not finished here.
        activity.startActivity(new Intent(activity, HomeActivity.class));
    }
}
