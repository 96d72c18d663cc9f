package app.ui.callbacks;

import com.ixviro.videoeditor.Activity.MyCreationActivity;

/**
 * The Images tab of My creations: turns the pager to page 1.
 */
public final class ShowImagesTabListener extends ShowVideosTabListener {
    public ShowImagesTabListener(MyCreationActivity activity) {
        super(activity, 1);
    }
}
