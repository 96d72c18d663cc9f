/*
 * Reports a failed music load to the trim screen. run reaches the screen through the load thread's
 * activity field, fetches the read error text from resources and then calls handleLoadError.
 */
package app.ui.callbacks;

import com.ixviro.videoeditor.Activity.MusicTrimActivity;
import app.editor.main.listeners.MusicTrimLoadThread;
import com.sytenix.magicvdoedit.R;

public final class ErrorTask implements Runnable {
    public final MusicTrimLoadThread task;
    public final Exception exception;

    public ErrorTask(MusicTrimLoadThread task, Exception exception) {
        this.task = task;
        this.exception = exception;
    }

    @Override
    public final void run() {
        MusicTrimActivity activity = task.activity;
        activity.getResources().getText(R.string.read_error);
        activity.handleLoadError();
    }
}
