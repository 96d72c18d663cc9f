/*
 * Using the host music trim task's activity, hides the next button's progress bar, shows the next
 * button again, shows a long error toast and closes the download dialog.
 */
package app.ui.callbacks;

import android.widget.Toast;

public final class ErrorDismissRunnable implements Runnable {
    public final MusicTrimFfmpegTask host;

    public ErrorDismissRunnable(MusicTrimFfmpegTask host) {
        this.host = host;
    }

    @Override
    public final void run() {
        MusicTrimFfmpegTask host = this.host;
        // Visibility 4 is View.INVISIBLE and 0 is View.VISIBLE; toast length 1 is
        // Toast.LENGTH_LONG.
        host.activity.nextProgressBar.setVisibility(4);
        host.activity.nextButton.setVisibility(0);
        Toast.makeText(host.activity.getApplicationContext(), "Something went to be wrong, Please try again!", 1).show();
        host.activity.downloadDialog.dismiss();
    }
}
