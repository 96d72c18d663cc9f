/*
 * Passes the time from each progress update to the trimmer's onPlaybackPosition. The max and scale
 * values it receives are not passed on.
 */
package editor.trimmer.listeners;

import com.ixviro.videoeditor.view.K4LVideoTrimmerNew;

import app.trimmer.core.callbacks.ProgressCallback;

public class TrimmerProgressListener implements ProgressCallback {
    public final K4LVideoTrimmerNew trimmer;

    public TrimmerProgressListener(K4LVideoTrimmerNew trimmer) {
        this.trimmer = trimmer;
    }

    @Override
    public void updateProgress(int time, int max, float scale) {
        trimmer.onPlaybackPosition(time);
    }
}
