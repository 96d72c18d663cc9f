package app.nav;

import com.luseen.spacenavigation.SpaceNavigationView;

/**
 * Wraps requestLayout as a Runnable so it can be posted and run later.
 */
public class LayoutRequester implements Runnable {

    public final SpaceNavigationView spaceView;

    /**
     * This object will call the spaceView's requestLayout() method.
     *
     * @param spaceView SpaceNavigationView
     */
    public LayoutRequester(SpaceNavigationView spaceView) {

        this.spaceView = spaceView;
    }

    @Override
    public void run() {
        spaceView.requestLayout();
    }
}
