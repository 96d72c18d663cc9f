/*
 * On click, pauses the trimmer's video and shows the play button. When a trim listener is set, it
 * also has the trim activity show its exit dialog.
 */
package editor.trimmer.listeners;

import android.view.View;

import com.ixviro.videoeditor.Activity.VideoTrimmerActivity;
import com.ixviro.videoeditor.view.K4LVideoTrimmerNew;

/**
 * Trimmer Pause Listener
 */

public class TrimmerPauseClickListener implements View.OnClickListener {
    public final K4LVideoTrimmerNew trimmer;

    public TrimmerPauseClickListener(K4LVideoTrimmerNew trimmer) {
        this.trimmer = trimmer;
    }

    @Override
    public void onClick(View view) {
        // Any exception, including a failed cast of the listener to VideoTrimmerActivity, is
        // printed and swallowed, and the steps after it are skipped.
        try {
            trimmer.videoView.pause();
            trimmer.playButton.setVisibility(View.VISIBLE);

            if (trimmer.onTrimListener != null){
                ((VideoTrimmerActivity) trimmer.onTrimListener).showExitDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
