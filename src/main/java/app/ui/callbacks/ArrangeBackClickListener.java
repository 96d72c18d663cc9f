/*
 * Back-button handler for the photo-arrange screen. It passes the tapped view to EditorHelper's
 * bounceView and then calls the activity's onBackPressed, so the screen's own back handling
 * decides what happens next.
 */
package app.ui.callbacks;

import android.view.View;

import com.ixviro.videoeditor.Activity.ArrangePhotosActivity;

import editor.utils.EditorHelper;

public final class ArrangeBackClickListener implements View.OnClickListener {
    public final ArrangePhotosActivity activity;

    @Override
    public final void onClick(View view) {
        ArrangePhotosActivity activity = this.activity;
        EditorHelper.getInstance().bounceView(view);
        activity.onBackPressed();
    }

    public ArrangeBackClickListener(ArrangePhotosActivity activity) {
        this.activity = activity;
    }
}
