/*
 * Runnable that pushes a done-of-total progress value into the magic activity's percent text,
 * message text and progress bar. Done and total are fixed when it is built, and nothing changes
 * unless the activity's progress dialog exists.
 */
package app.ui.callbacks;

import com.ixviro.videoeditor.Activity.MagicActivity;

public class FrameProgressUpdater implements Runnable {
    
    public final MagicActivity activity;
    public final int done;
    public final int total;

    public FrameProgressUpdater(MagicActivity activity, int done, int total) {
        this.activity = activity;
        this.done = done;
        this.total = total;
    }

    @Override
    public void run() {
        try {
            MagicActivity activity = this.activity;
            if (activity.progressDialog != null) {
                try {
                    int i = this.done;
                    int i2 = this.total;
                    // Integer percent, rounded down: done 7 of total 9 gives 700 / 9 = 77. A total
                    // of zero throws ArithmeticException here, which the catch below logs, so the
                    // views stay unchanged.
                    int progress = (i * 100) / i2;
                    activity.percentText.setText(progress + "% ");
                    this.activity.messageText.setText("while your video photos are ready...");
                    // The bar gets the same rounded-down percent as the text.
                    this.activity.progressBar.setProgress((this.done * 100) / this.total);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
