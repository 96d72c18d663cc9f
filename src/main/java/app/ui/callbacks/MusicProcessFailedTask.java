package app.ui.callbacks;

import android.widget.ProgressBar;
import android.widget.Toast;

/**
 * Failure handler for MusicTrimEncodeTask. It shows the error toast and closes the progress
 * dialog.
 */
public final class MusicProcessFailedTask implements Runnable {

    public final MusicTrimEncodeTask owner;

    public MusicProcessFailedTask(MusicTrimEncodeTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        final MusicTrimEncodeTask musicTrimEncodeTask = this.owner;
        musicTrimEncodeTask.activity.nextProgressBar.setVisibility(ProgressBar.INVISIBLE);
        musicTrimEncodeTask.activity.nextButton.setVisibility(ProgressBar.VISIBLE);
        Toast.makeText(musicTrimEncodeTask.activity.getApplicationContext(), "Something went to be wrong, Please try again!", Toast.LENGTH_LONG).show();
        musicTrimEncodeTask.activity.downloadDialog.dismiss();

    }

}
