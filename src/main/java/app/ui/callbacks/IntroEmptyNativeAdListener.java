/*
 * Native ad listener for the intro screen that ignores both success and failure. It does not keep
 * the screen passed to its constructor.
 */
package app.ui.callbacks;

import com.ixviro.videoeditor.Activity.IntroActivity;
import com.sytenix.magicvdoedit.sdownloader.interfac.NativeAdListener;

public class IntroEmptyNativeAdListener implements NativeAdListener {
    public IntroEmptyNativeAdListener(IntroActivity mainActivity) {
    }

    @Override
    public void setNativeSuccess() {
    }

    @Override
    public void setNativeFailed() {
    }
}
