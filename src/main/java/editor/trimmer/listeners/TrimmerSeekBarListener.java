/*
 * Connects a SeekBar to the trimmer. Progress changes go to applyRangeProgress with the from-user
 * flag, grabbing the thumb pauses playback, and releasing it hands the bar to onProgressSeek.
 */
package editor.trimmer.listeners;

import android.view.View;
import android.widget.SeekBar;

import com.ixviro.videoeditor.view.K4LVideoTrimmerNew;

/**
 * Trimmer Seek Bar Listener
 */

public class TrimmerSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final K4LVideoTrimmerNew trimmer;

    public TrimmerSeekBarListener(K4LVideoTrimmerNew trimmer) {
        this.trimmer = trimmer;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        trimmer.applyRangeProgress(progress, fromUser);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Drops any pending handler messages with what code 2 before pausing, so none of them run
        // while the user drags.
        trimmer.handler.removeMessages(2);
        trimmer.videoView.pause();
        trimmer.playButton.setVisibility(View.VISIBLE);

        trimmer.updateProgressUi(false);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        trimmer.onProgressSeek(seekBar);
    }
}
