package app.ui.callbacks;

import android.view.View;

import com.ixviro.videoeditor.Activity.MyCreationActivity;

/**
 * The Images tab of My creations: turns the pager to page 1 (its listener marks the tab).
 */
public final class ShowImagesTabListener implements View.OnClickListener {
    public final MyCreationActivity activity;

    public ShowImagesTabListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.viewPager.setCurrentItem(1);
    }
}
