/*
 * Mirror of SelectVideoAudioTabListener: page 0 is selected with a smooth scroll, textVideo gets
 * the accent color and textFolder gray, and viewVideo is shown while viewFolder turns invisible.
 * Any new header view must be updated in both listeners.
 */
package app.ui.callbacks;

import android.view.View;

import com.ixviro.videoeditor.Activity.SelectVideoActivity;
import com.sytenix.magicvdoedit.R;

// Switches to the first tab and highlights its header.
public final class SelectVideoTabListener implements View.OnClickListener {

    public final SelectVideoActivity activity;

    public SelectVideoTabListener(SelectVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.viewPager.setCurrentItem(0, true);
        activity.textVideo.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        activity.textFolder.setTextColor(activity.getResources().getColor(R.color.gray));
        activity.viewVideo.setVisibility(View.VISIBLE);
        activity.viewFolder.setVisibility(View.INVISIBLE);
    }
}
