/*
 * Built by VideoExportTask with the path it was writing to. On run, the export dialog is dismissed
 * first, then any file at videoPath is deleted with the outcome only logged, and finally a long
 * toast is shown.
 */
package app.ui.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.ixviro.videoeditor.Activity.MagicActivity.VideoExportTask;

import java.io.File;

// Closes the export dialog, removes the unfinished output file and reports the failure.
public final class MagicDeleteFailureRunnable implements Runnable {

    public final VideoExportTask owner;
    public final String videoPath;

    public MagicDeleteFailureRunnable(VideoExportTask owner, String videoPath) {
        this.owner = owner;
        this.videoPath = videoPath;
    }

    @Override
    public final void run() {
        owner.activity.exportDialog.dismiss();
        File file = new File(videoPath);
        // A missing file is not treated as an error: nothing is logged and the toast still shows.
        if (file.exists()) {
            if (file.delete()) {
                Log.e("scnzxkjvc", "file Deleted :");
            } else {
                Log.e("scnzxkjvc", "file not Deleted :");
            }
        }
        Toast.makeText(owner.activity.getApplicationContext(), "Something went to be wrong, Please try again!", Toast.LENGTH_LONG).show();
    }
}
