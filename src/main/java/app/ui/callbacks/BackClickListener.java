package app.ui.callbacks;

import android.view.View;

import com.ixviro.videoeditor.Activity.MoreAppActivity;

/**
 * The more-apps screen's back arrow: does what the back key does.
 */
public final class BackClickListener implements View.OnClickListener {
    public final MoreAppActivity activity;

    public BackClickListener(MoreAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
