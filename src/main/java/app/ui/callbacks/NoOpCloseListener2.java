package app.ui.callbacks;

import app.ads.core.util.listener.AdCloseEvent;
import com.ixviro.videoeditor.Activity.MusicTrimActivity;

/**
 * A shared, stateless handler for an ad close that needs no follow-up.
 */
public final class NoOpCloseListener2 implements AdCloseEvent {
    
    public static final NoOpCloseListener2 instance;

    static {
        instance = new NoOpCloseListener2();
    }

    @Override
    public final void setAdmobCloseEvent() {
        int zero = MusicTrimActivity.ZERO;
    }
}
