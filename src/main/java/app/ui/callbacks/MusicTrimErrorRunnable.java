/*
 * Keeps the MusicTrimmer it was created for, and when run calls handleSaveError on that trimmer's
 * MusicTrimActivity, which decides how the failure is shown.
 */
package app.ui.callbacks;

import com.ixviro.videoeditor.Activity.MusicTrimActivity;

// Reports a failed music trim back to MusicTrimActivity.
public final class MusicTrimErrorRunnable implements Runnable {

    public final MusicTrimmer trimmer;
    public final CharSequence message;
    public final Exception error;

    public MusicTrimErrorRunnable(MusicTrimmer trimmer, CharSequence message, Exception error) {
        this.trimmer = trimmer;
        this.message = message;
        this.error = error;
    }

    @Override
    public final void run() {
        MusicTrimActivity activity = trimmer.activity;
        activity.handleSaveError();
    }
}
