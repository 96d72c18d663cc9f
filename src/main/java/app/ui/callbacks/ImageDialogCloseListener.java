package app.ui.callbacks;

import app.ads.core.util.listener.AdCloseEvent;

/**
 * Runs after the interstitial of ImageDialogClickListener. What it did is not in the tree (no
 * screen shows that dialog), so it runs nothing.
 */
public final class ImageDialogCloseListener implements AdCloseEvent {
    public final ImageDialogClickListener listener;
    public final String text;

    public ImageDialogCloseListener(ImageDialogClickListener listener, String text) {
        this.listener = listener;
        this.text = text;
    }

    @Override
    public void setAdmobCloseEvent() {
    }
}
