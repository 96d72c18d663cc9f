/*
 * Hands an I/O failure during music loading back to the trim screen. run reaches the screen
 * through the load thread, reads the read error text from resources and calls handleLoadError.
 */
package app.ui.callbacks;

import com.ixviro.videoeditor.Activity.MusicTrimActivity;
import app.editor.main.listeners.MusicTrimLoadThread;
import com.sytenix.magicvdoedit.R;

import java.io.IOException;

public final class ReadErrorTask implements Runnable {
    public final MusicTrimLoadThread task;
    public final IOException error;

    public ReadErrorTask(MusicTrimLoadThread task, IOException error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public final void run() {
        MusicTrimActivity activity = task.activity;
        activity.getResources().getText(R.string.read_error);
        activity.handleLoadError();
    }
}
