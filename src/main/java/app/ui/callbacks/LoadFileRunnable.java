/*
 * Runnable that asks the magic activity to load the given file by its absolute path, deferring
 * that call until the runnable is run.
 */
package app.ui.callbacks;

import com.ixviro.videoeditor.Activity.MagicActivity;

import java.io.File;

public class LoadFileRunnable implements Runnable {
    
    public final MagicActivity activity;
    public final File file;

    public LoadFileRunnable(MagicActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void run() {
        activity.loadFile(file.getAbsolutePath());
    }
}
