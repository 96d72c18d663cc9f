/*
 * Keeps the brush size in step with the size seek bar and also resizes the currently selected
 * doodle item.
 */
package app.doodle.paint;

import android.widget.SeekBar;

import com.ixviro.videoeditor.PhotoEditor.features.doodle.DoodleActivity;

import app.editor.photo.features.tools.doodle.core.DoodleItem;

public class SizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final DoodleActivity activity;

    public SizeSeekBarListener(DoodleActivity doodleActivity) {
        this.activity = doodleActivity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Progress 0 is pushed back to 1, and that setProgress fires this method again with 1, so
        // the size never becomes 0.
        if (i <= 0) {
            this.activity.sizeSeekBar.setProgress(1);
        } else if (((int) this.activity.doodleView.getSize()) == i) {
        } else {
            this.activity.doodleView.setSize(i);
            DoodleItem shape = this.activity.doodleView.selectedItem;
            if (shape != null) {
                // Only a selected item is resized; without one, only the brush size for new
                // strokes changes.
                shape.setSize(i);
            }
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
