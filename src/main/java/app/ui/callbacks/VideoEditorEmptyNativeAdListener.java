/*
 * Native ad listener whose success and failure callbacks are both empty, so the editor does
 * nothing on either outcome; the activity argument is ignored.
 */
package app.ui.callbacks;

import com.ixviro.videoeditor.Activity.VideoEditorActivity;
import com.sytenix.magicvdoedit.sdownloader.interfac.NativeAdListener;

public class VideoEditorEmptyNativeAdListener implements NativeAdListener {
    public VideoEditorEmptyNativeAdListener(VideoEditorActivity activity) {
    }

    @Override
    public void setNativeFailed() { }

    @Override
    public void setNativeSuccess() { }
}
