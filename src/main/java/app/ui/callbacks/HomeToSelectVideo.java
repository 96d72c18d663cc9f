/*
 * Ad close callback that starts SelectVideoActivity from the home screen with a plain explicit
 * intent; no extras or flags are set and the home activity is not finished.
 */
package app.ui.callbacks;

import android.content.Intent;

import com.ixviro.videoeditor.Activity.HomeActivity;
import com.ixviro.videoeditor.Activity.SelectVideoActivity;

import app.ads.core.util.listener.AdCloseEvent;

public final class HomeToSelectVideo implements AdCloseEvent {

    public final HomeActivity activity;

    public HomeToSelectVideo(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setAdmobCloseEvent() {
        final Intent intent = new Intent(this.activity, SelectVideoActivity.class);
        this.activity.startActivity(intent);
    }

}
