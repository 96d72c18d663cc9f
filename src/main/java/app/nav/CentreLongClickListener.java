/*
 * Long-press handler for the centre button that forwards the press to the view's long-click
 * listener when one is set.
 */
package app.nav;

import android.view.View;

import com.luseen.spacenavigation.SpaceNavigationView;

public class CentreLongClickListener implements View.OnLongClickListener {

    public final SpaceNavigationView spaceView;

    public CentreLongClickListener(SpaceNavigationView spaceView) {

        this.spaceView = spaceView;
    }

    @Override
    public boolean onLongClick(View v) {

        if (spaceView.spaceOnLongClickListener != null) {

            spaceView.spaceOnLongClickListener.onCentreLongClick();
        }

        // Returning true even when no listener is set consumes the long press, so no ordinary
        // click follows it.
        return true;
    }
}
