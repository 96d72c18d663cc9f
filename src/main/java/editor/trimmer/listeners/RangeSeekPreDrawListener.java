/*
 * Sets up a RangeSeekbar's geometry once, just before its first draw, when its height is known.
 * Thumb height, bar top and track position are set as fractions of the view height, and the thumbs
 * are then spaced evenly across the width.
 */
package editor.trimmer.listeners;

import android.view.ViewTreeObserver;

import com.ixviro.videoeditor.view.RangeSeekbar;

/**
 * Lays out the range seek bar once before its first draw
 */

public class RangeSeekPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final RangeSeekbar seekbar;

    public RangeSeekPreDrawListener(RangeSeekbar seekbar) {
        this.seekbar = seekbar;
    }

    @Override
    public boolean onPreDraw() {
        // Unregistering first means this runs for one frame only, not on every later draw.
        seekbar.getViewTreeObserver().removeOnPreDrawListener(this);

        seekbar.thumbHeight = (int)(seekbar.getHeight()*seekbar.thumbScale);
        seekbar.barTop = seekbar.getHeight()*seekbar.barScale;
        seekbar.trackY = seekbar.getHeight()*seekbar.trackScale;

        int width = seekbar.getWidthWithPadding();
        int height = seekbar.getHeightWithPadding();

        // The width is split into thumbCount equal slots with a thumb at each slot's centre. For
        // example, width 300, two thumbs and left padding 10 give xStep 150 and positions 85 and
        // 235. thumbCount must not be zero.
        int xStep = width / seekbar.thumbCount;
        int x = xStep / 2 + seekbar.getPaddingLeft();
        int y = height / 2 + seekbar.getPaddingTop();
        seekbar.centerY = y;
        seekbar.thumbCenterY = y;
        for (int i = 0; i < seekbar.thumbCount; i++) {
            seekbar.thumbPositions[i] = x;

            if (i == seekbar.selectedThumb) {
                seekbar.leftThumbX = x;
                seekbar.rightThumbX = x;
            }
            x = x + xStep;
        }

        // Returning true lets the current draw go ahead.
        return true;
    }
}
