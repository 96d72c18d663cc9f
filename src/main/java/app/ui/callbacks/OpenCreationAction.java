/*
 * Ad-close callback for the home screen that opens MyCreationActivity through an explicit intent
 * with no extras; the home activity is not finished here and stays running.
 */
package app.ui.callbacks;

import android.content.Intent;

import com.ixviro.videoeditor.Activity.HomeActivity;
import com.ixviro.videoeditor.Activity.MyCreationActivity;

import app.ads.core.util.listener.AdCloseEvent;

public final class OpenCreationAction implements AdCloseEvent {
    public final HomeActivity activity;

    public OpenCreationAction(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setAdmobCloseEvent() {
        Intent intent = new Intent(activity, MyCreationActivity.class);
        activity.startActivity(intent);
    }
}
