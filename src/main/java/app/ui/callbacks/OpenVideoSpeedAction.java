package app.ui.callbacks;

import android.content.Intent;

import com.ixviro.videoeditor.Activity.VideoSpeedActivity;

import app.ads.core.util.listener.AdCloseEvent;

/**
 * After the ad closes, opens the speed screen on the trimmer's trimmedPath, passed under the
 * "VideoPath" extra key.
 */
public final class OpenVideoSpeedAction implements AdCloseEvent {
    public final TrimFfmpegTask host;

    public OpenVideoSpeedAction(TrimFfmpegTask host) {
        this.host = host;
    }

    @Override
    public final void setAdmobCloseEvent() {
        Intent intent = new Intent(host.activity, VideoSpeedActivity.class);
        intent.putExtra("VideoPath", host.activity.trimmedPath);
        host.activity.startActivity(intent);
    }
}
