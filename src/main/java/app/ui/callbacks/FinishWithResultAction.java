/*
 * When the ad closes, sets result -1, which is Activity.RESULT_OK, on the arrange photos screen
 * and finishes it, so its caller gets OK with no data intent.
 */
package app.ui.callbacks;

import com.ixviro.videoeditor.Activity.ArrangePhotosActivity;

import app.ads.core.util.listener.AdCloseEvent;

public final class FinishWithResultAction implements AdCloseEvent {
    public final ArrangePhotosActivity activity;

    public FinishWithResultAction(ArrangePhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void setAdmobCloseEvent() {
        activity.setResult(-1);
        activity.finish();
    }
}
