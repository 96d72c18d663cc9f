/*
 * Turns seek bar movement into a value for the blend tool's selected parameter and sends it to the
 * filter layer's image view. The parameter is looked up from paramList at selectedIndex on every
 * change. Changing the selection therefore sends later moves to a different parameter.
 */
package app.ui.callbacks;

import android.widget.SeekBar;

import app.photo.editor.filter.BlendTool;
import app.photo.gl.FilterLayer;
import com.ixviro.videoeditor.Activity.EditImageActivity;

/**
 * 滤镜参数 Seek
 */
public class BlendSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final EditImageActivity activity;

    public BlendSeekBarListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        BlendTool filterTool = activity.blendTool;
        BlendTool.Param param = filterTool.paramList.get(filterTool.selectedIndex);
        FilterLayer layer = activity.filterLayer;
        // Normalises progress to 0..1 against the bar's maximum, so progress 25 on a bar of 100
        // gives 0.25.
        float ratio = (float) progress / seekBar.getMax();
        // With no filter layer, neither the parameter's progress nor its value changes.
        if (layer != null) {
            param.progress = ratio;
            float value;
            // map 0..1 onto min..default..max
            if (ratio <= 0.0F) {
                value = param.minValue;
            } else if (ratio >= 1.0F) {
                value = param.maxValue;
            } else if (ratio <= 0.5F) {
                float min = param.minValue;
                // Example with min 0, default 1 and max 2: ratio 0.25 gives 0 + 1 × 0.25 × 2 =
                // 0.5, and ratio 0.5 gives exactly the default.
                value = min + (param.defaultValue - min) * ratio * 2.0F;
            } else {
                float max = param.maxValue;
                // With the same numbers, ratio 0.75 gives 0.25 × (1 − 2) × 2 + 2 = 1.5. Both
                // halves meet at the default when the ratio is 0.5.
                value = (1.0F - ratio) * (param.defaultValue - max) * 2.0F + max;
            }
            param.value = value;
            // The engine addresses the filter by the parameter's own index, not by selectedIndex.
            int index = param.index;
            // The engine drops the change while it has no image, and while earlier changes are
            // still queued ("Too fast, skipping..."), with param.value already updated.
            layer.imageView.setFilterIntensityForIndex(value, index, true);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
