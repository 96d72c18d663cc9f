/*
 * Ad close callback that starts MyCreationActivity from the home screen with a plain explicit
 * intent that carries no extras and does not finish the home activity.
 */
package app.ui.callbacks;

import android.content.Intent;

import com.ixviro.videoeditor.Activity.HomeActivity;
import com.ixviro.videoeditor.Activity.MyCreationActivity;

import app.ads.core.util.listener.AdCloseEvent;

public final class HomeToMyCreations implements AdCloseEvent {

    public final HomeActivity activity;

    public HomeToMyCreations(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setAdmobCloseEvent() {
        this.activity.startActivity(new Intent(this.activity, MyCreationActivity.class));

    }

}
