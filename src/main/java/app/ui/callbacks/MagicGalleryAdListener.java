/*
 * When setAdmobCloseEvent fires, opens GalleryActivity with isFromStart and isFromGIFMaker both
 * set to false. The result comes back to the activity under request code 100.
 */
package app.ui.callbacks;

import android.content.Intent;

import com.ixviro.videoeditor.Activity.GalleryActivity;
import com.ixviro.videoeditor.Activity.MagicActivity;

import app.ads.core.util.listener.AdCloseEvent;

public final class MagicGalleryAdListener implements AdCloseEvent {
    public final MagicActivity activity;

    @Override
    public final void setAdmobCloseEvent() {
        Intent intent = new Intent(activity, GalleryActivity.class);
        intent.putExtra("isFromStart", false);
        intent.putExtra("isFromGIFMaker", false);
        activity.startActivityForResult(intent, 100);
    }

    public MagicGalleryAdListener(MagicActivity activity) {
        this.activity = activity;
    }
}
