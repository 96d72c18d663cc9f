/*
 * Click handler bound to one item index, fixed at construction. Each click passes that index to
 * updateSpaceItems on the navigation view.
 */
package app.nav;

import android.view.View;

import com.luseen.spacenavigation.SpaceNavigationView;

public class ItemClickListener implements View.OnClickListener {

    public final SpaceNavigationView spaceView;
    public final int index;

    public ItemClickListener(SpaceNavigationView spaceView, int index) {

        this.spaceView = spaceView;
        this.index = index;
    }

    @Override
    public void onClick(View v) {

        spaceView.updateSpaceItems(index);
    }
}
