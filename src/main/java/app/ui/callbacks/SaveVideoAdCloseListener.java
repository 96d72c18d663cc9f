/*
 * Holds the VideoExportTask and the exported file path. On ad close, an intent carries that path
 * under the extra key videoPath to SaveVideoActivity, and the exporting MagicActivity is finished
 * so back does not return to it.
 */
package app.ui.callbacks;

import android.content.Intent;

import app.ads.core.util.listener.AdCloseEvent;

import com.ixviro.videoeditor.Activity.MagicActivity.VideoExportTask;
import com.ixviro.videoeditor.Activity.SaveVideoActivity;

// Opens SaveVideoActivity with the exported video once the ad is closed.
public final class SaveVideoAdCloseListener implements AdCloseEvent {

    public final VideoExportTask owner;
    public final String videoPath;

    public SaveVideoAdCloseListener(VideoExportTask owner, String videoPath) {
        this.owner = owner;
        this.videoPath = videoPath;
    }

    @Override
    public final void setAdmobCloseEvent() {
        Intent intent = new Intent(owner.activity, SaveVideoActivity.class);
        intent.putExtra("videoPath", videoPath);
        owner.activity.startActivity(intent);
        owner.activity.finish();
    }
}
