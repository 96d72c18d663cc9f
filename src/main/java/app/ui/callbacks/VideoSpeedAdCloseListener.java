/*
 * When setAdmobCloseEvent fires, opens VideoEditorActivity with the speed screen's videoPath under
 * VideoPath and its videoUri, as a string, under UriVideoPath.
 */
package app.ui.callbacks;

import android.content.Intent;

import com.ixviro.videoeditor.Activity.VideoEditorActivity;
import com.ixviro.videoeditor.Activity.VideoSpeedActivity;

import app.ads.core.util.listener.AdCloseEvent;

public final class VideoSpeedAdCloseListener implements AdCloseEvent {
    public final VideoSpeedActivity activity;

    @Override
    public final void setAdmobCloseEvent() {
        Intent intent = new Intent(this.activity, VideoEditorActivity.class);
        intent.putExtra("VideoPath", this.activity.videoPath);
        // videoUri must be non-null here, because toString is called on it.
        intent.putExtra("UriVideoPath", this.activity.videoUri.toString());
        this.activity.startActivity(intent);
    }

    public VideoSpeedAdCloseListener(VideoSpeedActivity activity) {
        this.activity = activity;
    }
}
