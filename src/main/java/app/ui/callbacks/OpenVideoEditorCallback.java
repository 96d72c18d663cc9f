package app.ui.callbacks;

import android.content.Intent;

import app.ads.core.util.listener.AdCloseEvent;
import com.ixviro.videoeditor.Activity.VideoEditorActivity;

import java.util.Objects;

/**
 * When an ad closes, opens VideoEditorActivity on top of the speed task's activity.
 */
public final class OpenVideoEditorCallback implements AdCloseEvent {
    
    public final SpeedFfmpegTask owner;

    @Override
    public final void setAdmobCloseEvent() {
        SpeedFfmpegTask task = this.owner;
        // Throws NullPointerException if no task was supplied.
        Objects.requireNonNull(task);
        Intent intent = new Intent(task.activity, VideoEditorActivity.class);
        intent.putExtra("VideoPath", task.activity.savedPath);
        task.activity.startActivity(intent);
    }

    public OpenVideoEditorCallback(SpeedFfmpegTask owner) {
        this.owner = owner;
    }
}
