/*
 * Both callbacks have empty bodies, so the export dialog goes on the same way whether the native
 * ad loads or fails.
 */
package app.ui.callbacks;

import com.ixviro.videoeditor.Activity.MagicActivity;
import com.sytenix.magicvdoedit.sdownloader.interfac.NativeAdListener;

/**
 * A NativeAdListener that ignores both native ad results.
 */
public class NoOpNativeAdListener implements NativeAdListener {

    public NoOpNativeAdListener(MagicActivity activity) {
    }

    @Override
    public void setNativeFailed() {
    }

    @Override
    public void setNativeSuccess() {
    }
}
