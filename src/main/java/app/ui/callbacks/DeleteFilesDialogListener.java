/*
 * As a dialog button handler, deletes the files directly inside StoragePaths.folder and then
 * finishes the video editor activity.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import com.ixviro.videoeditor.Activity.VideoEditorActivity;

import editor.utils.StoragePaths;

import java.io.File;

public final class DeleteFilesDialogListener implements DialogInterface.OnClickListener {
    public final VideoEditorActivity activity;

    public DeleteFilesDialogListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        File folder = StoragePaths.folder;
        // If the folder does not exist, nothing is deleted but the activity still finishes.
        if (folder.exists()) {
            File[] files = folder.listFiles();
            // listFiles returns null when the path is not a readable directory, so the loop is
            // skipped then; delete results are ignored, so one failed file does not stop the rest.
            if (files != null) {
                for (int index = 0; index < files.length; index++) {
                    files[index].delete();
                }
            }
        }
        activity.finish();
    }
}
