/*
 * Applies a tapped transition choice. It moves the adapter's highlight and stops MagicActivity
 * playback, then either applies the transition at once or leaves it pending.
 */
package app.gallery.adapter;

import android.view.View;

import com.ixviro.videoeditor.Activity.MagicActivity;

public final class TransitionClickListener implements View.OnClickListener {
    public final TransitionAdapter adapter;
    public final int position;

    public TransitionClickListener(TransitionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.selectedIndex = position;
        adapter.notifyDataSetChanged();
        MagicActivity activity = adapter.host.activity;
        // transitionBusy is set before stopPlayback and is not cleared here.
        activity.transitionBusy = true;
        activity.stopPlayback();
        try {
            // When applyNow is set, the choice is applied immediately and applyNow is cleared, so
            // the next tap only marks pendingApply. Position 0 selects the default transition in
            // both paths.
            if (activity.applyNow) {
                if (position != 0) {
                    activity.useDefaultTransition = false;
                    activity.transitionType = position;
                    activity.applyNow = false;
                    activity.applyTransition();
                    return;
                }
                activity.useDefaultTransition = true;
                activity.transitionType = position;
                activity.applyNow = false;
                activity.applyTransition();
                return;
            }
            // For example, position 3 with applyNow false sets useDefaultTransition to false,
            // transitionType to 3 and pendingApply to true.
            if (position != 0) {
                activity.useDefaultTransition = false;
                activity.transitionType = position;
                activity.pendingApply = true;
                return;
            }
            activity.useDefaultTransition = true;
            activity.transitionType = position;
            activity.pendingApply = true;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

}
