package app.editor.core.callbacks;

import android.content.Intent;

import com.ixviro.videoeditor.Activity.VideoEditorActivity;
import com.ixviro.videoeditor.Activity.VideoFilterActivity;

import app.ads.core.util.listener.AdCloseEvent;

/**
 * After the ad closes, opens the frame screen on the editor's video. The editor stays, so back
 * returns to it.
 */
public final class FilterVideoOpener implements AdCloseEvent {
    public final VideoEditorActivity activity;

    public FilterVideoOpener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setAdmobCloseEvent() {
        Intent intent = new Intent(activity, VideoFilterActivity.class);
        intent.putExtra("VideoPath", activity.videoPath);
        activity.startActivity(intent);
    }
}
