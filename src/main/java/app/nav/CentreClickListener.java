/*
 * Click handler for the centre button of a SpaceNavigationView. It holds only a reference to the
 * view and reads the view's listener and selectable flag at click time, so later changes to either
 * take effect without registering the handler again.
 */
package app.nav;

import android.view.View;

import com.luseen.spacenavigation.SpaceNavigationView;

public class CentreClickListener implements View.OnClickListener {

    public final SpaceNavigationView spaceView;

    public CentreClickListener(SpaceNavigationView spaceView) {

        this.spaceView = spaceView;
    }

    @Override
    public void onClick(View v) {

            // Notifies the listener spaceOnClickListener first, if set; updateSpaceItems(-1) follows only while isCentreButtonSelectable is true.
            if (spaceView.spaceOnClickListener != null) {
                spaceView.spaceOnClickListener.onCentreButtonClick();
            }

            if (spaceView.isCentreButtonSelectable) {
                spaceView.updateSpaceItems(-1);

            }
    }
}
