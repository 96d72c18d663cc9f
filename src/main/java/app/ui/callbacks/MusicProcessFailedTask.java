/*
 * Restores the music trim screen after a failed encode: hides the progress spinner by the Next
 * button, shows the button again so the user can retry, shows a long error toast and closes the
 * progress dialog.
 */
package app.ui.callbacks;

import android.widget.ProgressBar;
import android.widget.Toast;

public final class MusicProcessFailedTask implements Runnable {

    public final MusicTrimEncodeTask owner;

    public MusicProcessFailedTask(MusicTrimEncodeTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        final MusicTrimEncodeTask owner = this.owner;
        owner.activity.nextProgressBar.setVisibility(ProgressBar.INVISIBLE);
        // ProgressBar.VISIBLE is the constant inherited from View, so it applies to the button as
        // well.
        owner.activity.nextButton.setVisibility(ProgressBar.VISIBLE);
        Toast.makeText(owner.activity.getApplicationContext(), "Something went to be wrong, Please try again!", Toast.LENGTH_LONG).show();
        owner.activity.downloadDialog.dismiss();

    }

}
