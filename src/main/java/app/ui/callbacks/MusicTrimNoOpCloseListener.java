/*
 * Shared ad-close callback that does nothing, for callers that need no follow-up once an ad
 * closes.
 */
package app.ui.callbacks;

import app.ads.core.util.listener.AdCloseEvent;

public final class MusicTrimNoOpCloseListener implements AdCloseEvent {
    
    public static final MusicTrimNoOpCloseListener instance;

    static {
        instance = new MusicTrimNoOpCloseListener();
    }

    @Override
    public final void setAdmobCloseEvent() {
    }
}
