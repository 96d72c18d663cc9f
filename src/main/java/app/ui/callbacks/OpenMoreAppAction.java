/*
 * Called when the ad closes on the home screen; starts MoreAppActivity through an explicit intent
 * with no extras and leaves the home activity running.
 */
package app.ui.callbacks;

import android.content.Intent;

import com.ixviro.videoeditor.Activity.HomeActivity;
import com.ixviro.videoeditor.Activity.MoreAppActivity;

import app.ads.core.util.listener.AdCloseEvent;

public final class OpenMoreAppAction implements AdCloseEvent {
    public final HomeActivity activity;

    public OpenMoreAppAction(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setAdmobCloseEvent() {
        Intent intent = new Intent(activity, MoreAppActivity.class);
        activity.startActivity(intent);
    }
}
