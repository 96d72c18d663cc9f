/*
 * When the ad closes, launches ExitActivity from the home screen through an explicit intent with
 * no extras; the home screen is neither finished nor given a result here.
 */
package app.ui.callbacks;

import android.content.Intent;

import com.ixviro.videoeditor.Activity.ExitActivity;
import com.ixviro.videoeditor.Activity.HomeActivity;

import app.ads.core.util.listener.AdCloseEvent;

public final class OpenExitAction implements AdCloseEvent {
    public final HomeActivity activity;

    public OpenExitAction(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setAdmobCloseEvent() {
        Intent intent = new Intent(activity, ExitActivity.class);
        activity.startActivity(intent);
    }
}
