/*
 * Closes the trim task activity's dialog, then shows a long error toast built on the application
 * context rather than on the activity.
 */
package app.ui.callbacks;

import android.widget.Toast;

public final class ErrorToastRunnable implements Runnable {
    public final TrimFfmpegTask host;

    public ErrorToastRunnable(TrimFfmpegTask host) {
        this.host = host;
    }

    @Override
    public final void run() {
        TrimFfmpegTask host = this.host;
        host.activity.dialog.dismiss();
        Toast.makeText(host.activity.getApplicationContext(), "Something went to be wrong, Please try again!", 1).show();
    }
}
