package app.ui.callbacks;

import app.ads.core.util.listener.AdCloseEvent;
import com.ixviro.videoeditor.Activity.VideoReverseActivity;

/**
 * Stateless, so the single shared INSTANCE serves every caller.
 */
public final class EmptyAdCloseListener2 implements AdCloseEvent {
    public static final EmptyAdCloseListener2 INSTANCE = new EmptyAdCloseListener2();

    @Override
    public final void setAdmobCloseEvent() {
        int mode = VideoReverseActivity.defaultMode;
    }
}
