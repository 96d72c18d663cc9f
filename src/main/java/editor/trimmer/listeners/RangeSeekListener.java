/*
 * Passes range seek bar events to the trimmer. Each thumb move sends its index and value to
 * onRangeThumbMoved, and releasing a thumb restarts playback through startPlayback. Create and
 * seek-start events are not acted on.
 */
package editor.trimmer.listeners;

import com.ixviro.videoeditor.view.K4LVideoTrimmerNew;
import com.ixviro.videoeditor.view.RangeSeekBarView;

import app.trimmer.core.callbacks.RangeSeekCallback;

/**
 * Range Seekbar Listeners
 */
public class RangeSeekListener implements RangeSeekCallback {
    public final K4LVideoTrimmerNew trimmer;

    public RangeSeekListener(K4LVideoTrimmerNew trimmer) {
        this.trimmer = trimmer;
    }

    @Override
    public void onRangeCreate(RangeSeekBarView rangeSeekBarView, int index, float value) {

    }

    @Override
    public void onRangeSeekStart(RangeSeekBarView rangeSeekBarView, int index, float value) {

    }

    @Override
    public void onRangeSeekStop(RangeSeekBarView rangeSeekBarView, int index, float value) {
        trimmer.startPlayback();
    }

    @Override
    public void onRangeSeek(RangeSeekBarView rangeSeekBarView, int index, float value) {
        trimmer.onRangeThumbMoved(index, value);
    }
}
