/*
 * Dialog button handler that clears the activity's pending temp file reference, finishes the
 * activity and empties the shared temp directory.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import editor.utils.StoragePaths;
import com.ixviro.videoeditor.Activity.EditImageActivity;

import java.io.File;

public class DeleteTempFilesListener implements DialogInterface.OnClickListener {

    public final EditImageActivity activity;

    public DeleteTempFilesListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        
        activity.tempFile = null;
        activity.finish();
        // Only entries directly inside the directory are deleted, and failed deletes are ignored;
        // listFiles returns null on an I/O error, and the null check then skips the loop.
        File dir = StoragePaths.tempDir;
        if (dir.exists()) {
            File files[] = dir.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    files[i].delete();
                }
            }
        }
    }
}
