package app.ui.callbacks;

import android.view.View;

import com.ixviro.videoeditor.Activity.MyCreationActivity;

/**
 * The Videos tab of My creations: turns the pager to page 0 (its listener marks the tab).
 */
public final class ShowVideosTabListener implements View.OnClickListener {
    public final MyCreationActivity activity;

    public ShowVideosTabListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.viewPager.setCurrentItem(0);
    }
}
