/*
 * Sends a music load failure back to the trim screen by calling its handleLoadError. The screen is
 * reached through the load thread, and the message string is kept next to it.
 */
package app.ui.callbacks;

import com.ixviro.videoeditor.Activity.MusicTrimActivity;
import app.editor.main.listeners.MusicTrimLoadThread;

public final class ErrorToastTask implements Runnable {
    public final MusicTrimLoadThread task;
    public final String message;

    public ErrorToastTask(MusicTrimLoadThread task, String message) {
        this.task = task;
        this.message = message;
    }

    @Override
    public final void run() {
        MusicTrimActivity activity = task.activity;
        activity.handleLoadError();
    }
}
