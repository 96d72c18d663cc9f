/*
 * Handles a failed run for an FfmpegExecuteRunnable. It dismisses the activity's dialog, deletes
 * the file at pendingPath if present and logs whether that worked. It then shows a long toast
 * asking the user to retry and restarts the video view when one exists.
 */
package app.ui.callbacks;

import android.util.Log;
import android.widget.Toast;
import android.widget.VideoView;

import java.io.File;

public final class VideoDeleteRunnable implements Runnable {
    public final FfmpegExecuteRunnable holder;

    @Override
    public final void run() {
        FfmpegExecuteRunnable holder = this.holder;
        holder.activity.dialog.dismiss();
        File file = new File(holder.activity.pendingPath);
        if (file.exists()) {
            if (file.delete()) {
                Log.e("scnzxkjvc", "file Deleted :");
            } else {
                Log.e("scnzxkjvc", "file not Deleted :");
            }
        }
        // The 1 passed to makeText equals Toast.LENGTH_LONG.
        Toast.makeText(holder.activity.getApplicationContext(), "Something went to be wrong, Please try again!", 1).show();
        VideoView videoView = holder.activity.videoView;
        if (videoView != null) {
            videoView.start();
        }
    }

    public VideoDeleteRunnable(FfmpegExecuteRunnable holder) {
        this.holder = holder;
    }
}
