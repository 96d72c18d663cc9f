package app.ui.callbacks;

import android.app.Activity;

import app.ads.core.util.listener.AdCloseEvent;

import com.ixviro.videoeditor.Activity.VideoSpeedActivity;

/**
 * Stateless ad-close callback for the speed screen. The shared INSTANCE serves every call.
 */
public final class VideoSpeedNoOpCloseListener implements AdCloseEvent {

    public static final VideoSpeedNoOpCloseListener INSTANCE = new VideoSpeedNoOpCloseListener();

    @Override
    public final void setAdmobCloseEvent() {
        Activity activity = VideoSpeedActivity.instance;
    }
}
