/*
 * After the ad closes, opens the text screen for the video being edited, passing the editor's
 * videoPath under the "VideoPath" key.
 */
package app.ui.callbacks;

import android.content.Intent;

import com.ixviro.videoeditor.Activity.VideoEditorActivity;
import com.ixviro.videoeditor.Activity.VideoTextActivity;

import app.ads.core.util.listener.AdCloseEvent;

public final class OpenTextActivityAction implements AdCloseEvent {
    public final VideoEditorActivity activity;

    public OpenTextActivityAction(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void setAdmobCloseEvent() {
        Intent intent = new Intent(activity, VideoTextActivity.class);
        // videoPath is read when the ad closes, not when this action is built, so a path changed
        // while the ad showed is the one sent.
        intent.putExtra("VideoPath", activity.videoPath);
        activity.startActivity(intent);
    }
}
