package app.trimmer.core.callbacks;

import com.ixviro.videoeditor.view.RangeSeekBarView;

/**
 * Told when a thumb of the trimmer's range bar is created, moved, grabbed or released. value is the
 * thumb's position as a percentage of the bar.
 */
public interface RangeSeekCallback {
    void onRangeCreate(RangeSeekBarView rangeSeekBarView, int index, float value);

    void onRangeSeek(RangeSeekBarView rangeSeekBarView, int index, float value);

    void onRangeSeekStart(RangeSeekBarView rangeSeekBarView, int index, float value);

    void onRangeSeekStop(RangeSeekBarView rangeSeekBarView, int index, float value);
}
