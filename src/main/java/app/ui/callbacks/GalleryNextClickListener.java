/*
 * Validates the selection count held in EditorHelper.songTitles before leaving the gallery:
 * collage mode needs 5 to 15 entries and other modes 2 to 15. A failing count shows a toast and
 * returns with the UI unchanged. A passing count hides the next button, shows the loading view and
 * posts GalleryProceedRunnable 50 ms later.
 */
package app.ui.callbacks;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.ixviro.videoeditor.Activity.GalleryActivity;

import editor.utils.EditorHelper;

// Checks the number of selected photos and then continues to the editor.
public final class GalleryNextClickListener implements View.OnClickListener {

    public final GalleryActivity activity;

    public GalleryNextClickListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditorHelper.getInstance().bounceView(view);
        // With 4 selected, collage mode fails while normal mode passes.
        if (activity.isCollage) {
            if (EditorHelper.songTitles.size() < 5) {
                Toast.makeText(activity, "Select at least 5 Photos.", Toast.LENGTH_SHORT).show();
                return;
            }
            if (EditorHelper.songTitles.size() > 15) {
                Toast.makeText(activity, "Max 15 Photos can be Selected.", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            if (EditorHelper.songTitles.size() < 2) {
                Toast.makeText(activity, "Select at least 2 Photos.", Toast.LENGTH_SHORT).show();
                return;
            }
            if (EditorHelper.songTitles.size() > 15) {
                Toast.makeText(activity, "Max 15 Photos can be Selected.", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        activity.nextButton.setVisibility(View.GONE);
        activity.loadingView.setVisibility(View.VISIBLE);
        // The Handler uses the current thread's looper, so the proceed step runs after this click
        // has returned.
        new Handler().postDelayed(new GalleryProceedRunnable(activity), 50L);
    }
}
