/*
 * Runs when the ad closes and starts the music tab screen with the editor's video path and
 * isFromGIF set to true.
 */
package app.editor.core.callbacks;

import android.content.Intent;

import com.ixviro.videoeditor.Activity.MusicTabActivity;
import com.ixviro.videoeditor.Activity.VideoEditorActivity;

import app.ads.core.util.listener.AdCloseEvent;

/**
 * After the ad closes, opens the music screen for the editor's video.
 */
public final class MusicVideoOpener implements AdCloseEvent {
    public final VideoEditorActivity activity;

    public MusicVideoOpener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setAdmobCloseEvent() {
        // videoPath is read when the ad closes, not when the opener is built, so the editor's
        // current video is the one sent.
        Intent intent = new Intent(activity, MusicTabActivity.class);
        intent.putExtra("VideoPath", activity.videoPath);
        intent.putExtra("isFromGIF", true);
        activity.startActivity(intent);
    }
}
