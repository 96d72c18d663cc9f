/*
 * Ad close event that opens VideoReverseActivity with the editor's videoPath under the VideoPath
 * extra.
 */
package app.ui.callbacks;

import android.content.Intent;

import app.ads.core.util.listener.AdCloseEvent;

import com.ixviro.videoeditor.Activity.VideoEditorActivity;
import com.ixviro.videoeditor.Activity.VideoReverseActivity;

public final class VideoReverseOpener implements AdCloseEvent {
    public final VideoEditorActivity activity;

    public VideoReverseOpener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void setAdmobCloseEvent() {
        VideoEditorActivity activity = this.activity;
        Intent intent = new Intent(activity, VideoReverseActivity.class);
        // videoPath is read when the event fires. Unlike SaveVideoOpener, the editor is not
        // finished, so it stays on the back stack.
        intent.putExtra("VideoPath", activity.videoPath);
        activity.startActivity(intent);
    }
}
