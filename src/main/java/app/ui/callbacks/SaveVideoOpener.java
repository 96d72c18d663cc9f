/*
 * Ad close event for the video editor. It opens SaveVideoActivity with the saved file's absolute
 * path under the videoPath extra. It then finishes the editor's activity so it does not stay
 * behind the save screen.
 */
package app.ui.callbacks;

import android.content.Intent;

import app.ads.core.util.listener.AdCloseEvent;

import com.ixviro.videoeditor.Activity.SaveVideoActivity;
import com.ixviro.videoeditor.Activity.VideoEditorActivity;

import java.io.File;

public final class SaveVideoOpener implements AdCloseEvent {
    /**
     * Despite its name, this is the VideoEditorActivity; the intent uses its activity field as
     * context.
     */
    public final VideoEditorActivity listener;
    public final File file;

    public SaveVideoOpener(VideoEditorActivity listener, File file) {
        this.listener = listener;
        this.file = file;
    }

    @Override
    public final void setAdmobCloseEvent() {
        File file = this.file;
        Intent intent = new Intent(listener.activity, SaveVideoActivity.class);
        intent.putExtra("videoPath", file.getAbsolutePath());
        listener.activity.startActivity(intent);
        listener.activity.finish();
    }
}
