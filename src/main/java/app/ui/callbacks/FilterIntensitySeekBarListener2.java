package app.ui.callbacks;

import android.widget.SeekBar;

import com.ixviro.videoeditor.Activity.EditImageActivity;

/**
 * Live filter intensity. The activity argument is not kept.
 */
public class FilterIntensitySeekBarListener2 implements SeekBar.OnSeekBarChangeListener {
    public FilterIntensitySeekBarListener2(EditImageActivity activity) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Divides by 100, so a seek bar max of 100 gives 0..1. Example: 35 gives 0.35.
        EditImageActivity.photoEditorView.setFilterIntensity(progress / 100f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
