package app.ui.callbacks;

import android.view.View;

import com.ixviro.videoeditor.Activity.GalleryActivity;

import editor.utils.EditorHelper;

// Plays the click animation on the back button, then navigates back.
public final class GalleryBackClickListener implements View.OnClickListener {

    public final GalleryActivity activity;

    public GalleryBackClickListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The bounce starts before onBackPressed, so it begins even if the activity closes right
        // after.
        EditorHelper.getInstance().bounceView(view);
        activity.onBackPressed();
    }
}
