/*
 * Selects page 1 with a smooth scroll, colors textFolder with the accent and textVideo gray, and
 * shows viewFolder while hiding viewVideo. SelectVideoTabListener does the mirror image for page
 * 0, so any change here must be made there too.
 */
package app.ui.callbacks;

import android.view.View;

import com.ixviro.videoeditor.Activity.SelectVideoActivity;
import com.sytenix.magicvdoedit.R;

// Switches to the second tab and highlights its header.
public final class SelectVideoAudioTabListener implements View.OnClickListener {

    public final SelectVideoActivity activity;

    public SelectVideoAudioTabListener(SelectVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.viewPager.setCurrentItem(1, true);
        activity.textFolder.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        activity.textVideo.setTextColor(activity.getResources().getColor(R.color.gray));
        activity.viewFolder.setVisibility(View.VISIBLE);
        activity.viewVideo.setVisibility(View.INVISIBLE);
    }
}
