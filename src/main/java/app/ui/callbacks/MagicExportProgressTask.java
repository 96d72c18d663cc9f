/*
 * Writes one export progress value into the magic screen's title, percent label and progress bar.
 * The screen is reached through the export callback's callback chain.
 */
package app.ui.callbacks;

import android.widget.TextView;

import app.helpers.ShapeHelper;
import com.ixviro.videoeditor.Activity.MagicActivity;
import com.ixviro.videoeditor.Activity.MagicActivity.VideoExportTask.ExportProgressCallback;

public final class MagicExportProgressTask implements Runnable {
    public final ExportProgressCallback outer;
    public final int progress;

    public MagicExportProgressTask(ExportProgressCallback outer, int progress) {
        this.outer = outer;
        this.progress = progress;
    }

    @Override
    public final void run() {
        ExportProgressCallback outer = this.outer;
        int progress = this.progress;
        MagicActivity activity = outer.callback.activity;
        TextView view = activity.titleText;
        // The whole update is skipped unless all three views exist, so a screen without them is
        // left untouched.
        if (view != null && activity.progressText != null && activity.exportProgress != null) {
            view.setText("while your video is ready...");
            ShapeHelper.setProgressText(progress, "%", outer.callback.activity.progressText);
            // The label and the bar use the same integer, and the label shows it as a percentage.
            outer.callback.activity.exportProgress.setProgress(progress);
        }
    }
}
