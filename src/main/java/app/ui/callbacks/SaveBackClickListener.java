/*
 * Back button of the save screen: plays the bounce animation on the tapped view, then runs the
 * activity's own onBackPressed, as the system Back key does.
 */
package app.ui.callbacks;

import android.view.View;

import com.ixviro.videoeditor.Activity.SaveVideoActivity;

import editor.utils.EditorHelper;

public final class SaveBackClickListener implements View.OnClickListener {
    public final SaveVideoActivity activity;

    public SaveBackClickListener(SaveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditorHelper.getInstance().bounceView(view);
        activity.onBackPressed();
    }
}
