/*
 * Ad-close callback that opens the video editor on the file saved by the speed task's activity,
 * passing its path in the "VideoPath" extra.
 */
package app.ui.callbacks;

import android.content.Intent;

import app.ads.core.util.listener.AdCloseEvent;
import com.ixviro.videoeditor.Activity.VideoEditorActivity;

public final class OpenVideoEditorCallback implements AdCloseEvent {
    
    public final SpeedFfmpegTask owner;

    @Override
    public final void setAdmobCloseEvent() {
        Intent intent = new Intent(owner.activity, VideoEditorActivity.class);
        // The path is read when the ad closes, not when this callback is built, so it reflects the
        // latest saved file.
        intent.putExtra("VideoPath", owner.activity.savedPath);
        owner.activity.startActivity(intent);
    }

    public OpenVideoEditorCallback(SpeedFfmpegTask owner) {
        this.owner = owner;
    }
}
