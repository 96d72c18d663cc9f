/*
 * Next-button handler for the photo-arrange screen. With fewer than two entries in
 * EditorHelper.songPaths it shows a long toast and stops. Otherwise it hides the next image, shows
 * the progress bar and posts an ArrangePhotosSaveTask to run 50 ms later.
 */
package app.ui.callbacks;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.ixviro.videoeditor.Activity.ArrangePhotosActivity;

import editor.utils.EditorHelper;

public final class ArrangeNextClickListener implements View.OnClickListener {
    public final ArrangePhotosActivity activity;

    @Override
    public final void onClick(View view) {
        ArrangePhotosActivity activity = this.activity;
        EditorHelper.getInstance().bounceView(view);
        if (EditorHelper.songPaths.size() < 2) {
            // The 1 passed to makeText equals Toast.LENGTH_LONG.
            Toast.makeText(activity.getApplicationContext(), "Please select at least 2 photos..", 1).show();
            return;
        }
        // The raw values 8 and 0 equal View.GONE and View.VISIBLE.
        activity.imageNext.setVisibility(8);
        activity.progressBar.setVisibility(0);
        // Posting with a delay returns control to the looper first, so the visibility changes can
        // be drawn before the save task runs on this thread.
        new Handler().postDelayed(new ArrangePhotosSaveTask(activity), 50);
    }

    public ArrangeNextClickListener(ArrangePhotosActivity activity) {
        this.activity = activity;
    }
}
