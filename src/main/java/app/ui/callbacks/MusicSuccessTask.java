/*
 * Ad close callback after a successful music trim: opens the video editor on the merged video,
 * finishes the trim screen and any open music tab screen, and resets the static GIF flag.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.content.Intent;

import com.ixviro.videoeditor.Activity.MusicTabActivity;
import com.ixviro.videoeditor.Activity.VideoEditorActivity;

import app.ads.core.util.listener.AdCloseEvent;

public final class MusicSuccessTask implements AdCloseEvent {

    public final MusicTrimEncodeTask owner;

    public MusicSuccessTask(MusicTrimEncodeTask owner) {
        this.owner = owner;
    }

    @Override
    public final void setAdmobCloseEvent() {

            final Intent intent = new Intent(owner.activity, VideoEditorActivity.class);
            // mergedVideoPath is passed as the video path the editor opens.
            intent.putExtra("VideoPath", owner.activity.mergedVideoPath);
            owner.activity.startActivity(intent);
            owner.activity.finish();
            // MusicTabActivity.activity is a static reference that can be null, so it is checked
            // before finish.
            final Activity activity = MusicTabActivity.activity;
            if (activity != null) {
                activity.finish();
            }
            // isFromGif is static and outlives the activities, so it is cleared here before the
            // next flow starts.
            MusicTabActivity.isFromGif = false;

    }

}
