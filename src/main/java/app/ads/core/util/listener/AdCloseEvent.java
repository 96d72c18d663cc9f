package app.ads.core.util.listener;

/**
 * Runs the step that waits on an ad: the ad stand-ins call it as soon as the ad would have closed.
 */
public interface AdCloseEvent {
    void setAdmobCloseEvent();
}
