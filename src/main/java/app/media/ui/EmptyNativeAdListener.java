/*
 * Native ad listener whose success and failure callbacks both do nothing, so the result of loading
 * the ad is ignored.
 */
package app.media.ui;

import com.sytenix.magicvdoedit.sdownloader.interfac.NativeAdListener;

public class EmptyNativeAdListener implements NativeAdListener {

    public EmptyNativeAdListener(MusicFragment.MusicAdapter musicAdapter) {
    }

    @Override
    public void setNativeSuccess() {
    }

    @Override
    public void setNativeFailed() {
    }
}
