/*
 * Sends any click on the view it is attached to into MusicTabActivity.onBackPressed, matching the
 * system back key.
 */
package app.ui.callbacks;

import android.view.View;

import com.ixviro.videoeditor.Activity.MusicTabActivity;

public class MusicTabBackClickListener implements View.OnClickListener {
    public final MusicTabActivity activity;

    public MusicTabBackClickListener(MusicTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
