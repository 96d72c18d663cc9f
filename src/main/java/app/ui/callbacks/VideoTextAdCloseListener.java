package app.ui.callbacks;

import android.content.Intent;

import com.ixviro.videoeditor.Activity.VideoEditorActivity;

import app.ads.core.util.listener.AdCloseEvent;

/**
 * After the ad closes, opens a new editor on the texted video and finishes the text screen.
 */
public final class VideoTextAdCloseListener implements AdCloseEvent {
    public final VideoTextFfmpegTask task;

    public VideoTextAdCloseListener(VideoTextFfmpegTask task) {
        this.task = task;
    }

    @Override
    public void setAdmobCloseEvent() {
        Intent intent = new Intent(task.activity, VideoEditorActivity.class);
        intent.putExtra("VideoPath", task.activity.outputPath);
        task.activity.startActivity(intent);
        task.activity.finish();
    }
}
