/*
 * Handles a long press on the clear button by asking for confirmation before the doodle is wiped.
 */
package app.doodle.paint;

import android.view.View;

import com.ixviro.videoeditor.PhotoEditor.features.doodle.DoodleActivity;
import com.sytenix.magicvdoedit.R;

import app.data.ApiClient;

public class ClearScreenLongClickListener implements View.OnLongClickListener {
    public final DoodleActivity activity;

    public ClearScreenLongClickListener(DoodleActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnLongClickListener
    public boolean onLongClick(View v) {
        String string = activity.getString(R.string.doodle_clear_screen);
        this.activity.getString(R.string.doodle_cant_undo_after_clearing);
        // The wipe happens only inside this listener, which is handed to the confirm dialog, never
        // on the long press itself.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v2) {
                ClearScreenLongClickListener.this.activity.doodleView.clear();
            }
        };
        ApiClient.showConfirmDialog(activity, string, activity.getString(R.string.doodle_cancel), activity.getString(R.string.doodle_enter), onClickListener, null);
        // Returns true to consume the long press, so no click follows it.
        return true;
    }
}
