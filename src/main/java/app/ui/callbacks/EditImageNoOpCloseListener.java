/*
 * Ad close callback that does nothing when the ad closes; INSTANCE is the one shared instance.
 */
package app.ui.callbacks;

import app.ads.core.util.listener.AdCloseEvent;

public final class EditImageNoOpCloseListener implements AdCloseEvent {

    public static final EditImageNoOpCloseListener INSTANCE = new EditImageNoOpCloseListener();

    @Override
    public final void setAdmobCloseEvent() {
    }

}
