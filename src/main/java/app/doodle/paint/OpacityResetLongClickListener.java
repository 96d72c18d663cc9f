/*
 * Resets the selected doodle item's opacity to full on a long press.
 */
package app.doodle.paint;

import android.view.View;

import com.ixviro.videoeditor.PhotoEditor.features.doodle.DoodleActivity;

import app.editor.photo.features.tools.doodle.core.DoodleItem;

public class OpacityResetLongClickListener implements View.OnLongClickListener {
    public final DoodleActivity activity;

    public OpacityResetLongClickListener(DoodleActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnLongClickListener
    public boolean onLongClick(View v) {
        DoodleItem shape = this.activity.doodleView.selectedItem;
        if (shape != null) {
            shape.setOpacity(1.0f);
            // True is returned whether or not an item is selected, so the long press is always
            // consumed and no click follows it.
            return true;
        }
        return true;
    }
}
