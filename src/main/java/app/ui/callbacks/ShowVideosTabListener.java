package app.ui.callbacks;

import android.view.View;

import com.ixviro.videoeditor.Activity.MyCreationActivity;

/**
 * The Videos tab of My creations: turns the pager to page 0 (its listener marks the tab).
 */
public class ShowVideosTabListener implements View.OnClickListener {
    public final MyCreationActivity activity;
    private final int page;

    public ShowVideosTabListener(MyCreationActivity activity) {
        this(activity, 0);
    }

    protected ShowVideosTabListener(MyCreationActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        activity.viewPager.setCurrentItem(page);
    }
}
