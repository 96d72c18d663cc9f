package app.ui.callbacks;

import com.ixviro.videoeditor.Activity.EditImageActivity;
import com.ixviro.videoeditor.PhotoEditor.photoeditor.PhotoEditorView;

import app.ads.core.util.listener.AdCloseEvent;

/**
 * Single shared stateless close callback; every caller uses INSTANCE.
 */
public final class EditImageNoOpCloseListener implements AdCloseEvent {

    public static final EditImageNoOpCloseListener INSTANCE = new EditImageNoOpCloseListener();

    @Override
    public final void setAdmobCloseEvent() {
        final PhotoEditorView photoEditor = EditImageActivity.photoEditorView;
    }

}
