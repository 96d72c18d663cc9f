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

            // Notifies the listener r first, if set; c(-1) follows only while P is true.
            if (spaceView.r != null) {
                spaceView.r.onCentreButtonClick();
            }

            if (spaceView.P) {
                spaceView.c(-1);

            }
    }
}
