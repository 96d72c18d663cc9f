package app.nav;

import android.view.View;

import com.luseen.spacenavigation.SpaceNavigationView;

public class ItemLongClickListener implements View.OnLongClickListener {

    public final SpaceNavigationView spaceView;
    public final int index;

    public ItemLongClickListener(SpaceNavigationView spaceView, int index) {

        this.spaceView = spaceView;
        this.index = index;
    }

    @Override
    public boolean onLongClick(View v) {

        if (spaceView.spaceOnLongClickListener != null) {
            // index must be valid in spaceItems, and the title is looked up only when a listener is set.
            // The press is always consumed.
            spaceView.spaceOnLongClickListener.onItemLongClick(index, spaceView.spaceItems.get(index).title);
        }

        return true;
    }
}
