/*
 * Wraps an activity and message into a Runnable that shows the message as a short Toast when run.
 * Toasts belong on the UI thread.
 */
package app.ui.callbacks;

import android.widget.Toast;

import com.ixviro.videoeditor.Activity.VideoTrimmerActivity;

public class TrimErrorToast implements Runnable {
    public final VideoTrimmerActivity activity;
    public final String message;

    public TrimErrorToast(VideoTrimmerActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
