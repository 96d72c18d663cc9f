package app.editor.core.callbacks;

import app.ads.core.util.listener.AdCloseEvent;

/**
 * Close event of the editor's banner; closing it needs no follow-up.
 */
public final class BannerAdCallback implements AdCloseEvent {
    public static final BannerAdCallback INSTANCE = new BannerAdCallback();

    @Override
    public void setAdmobCloseEvent() {
    }
}
