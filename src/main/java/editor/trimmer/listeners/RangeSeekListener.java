package editor.trimmer.listeners;

import com.ixviro.videoeditor.view.K4LVideoTrimmerNew;
import com.ixviro.videoeditor.view.RangeSeekBarView;

import editor.interfaces.RangeSeekCallback;

/**
 * Range Seekbar Listeners
 */
public class RangeSeekListener implements RangeSeekCallback {
    public final K4LVideoTrimmerNew trimmer;

    public RangeSeekListener(K4LVideoTrimmerNew trimmer) {
        this.trimmer = trimmer;
    }

    @Override
    public void onRangeStart(RangeSeekBarView rangeSeekBarView, int index, float value) {

    }

    @Override
    public void onRangeStop(RangeSeekBarView rangeSeekBarView, int index, float value) {

    }

    @Override
    public void onRangeRelease(RangeSeekBarView rangeSeekBarView, int index, float value) {
        trimmer.startPlayback();
    }

    @Override
    public void onRangeMoved(RangeSeekBarView rangeSeekBarView, int index, float value) {
        trimmer.onRangeThumbMoved(index, value);
    }
}
