/*
 * Ad close callback that opens the video trimmer for the gallery item in the holder, passing the
 * item's absolute file path under the VideoPath extra.
 */
package app.ui.callbacks;

import android.content.Intent;

import com.ixviro.videoeditor.Activity.GalleryActivity;
import com.ixviro.videoeditor.Activity.VideoTrimmerActivity;

import app.ads.core.util.listener.AdCloseEvent;

public final class GalleryToTrimmer implements AdCloseEvent {

    public final GalleryActivity.ItemHolder holder;

    public GalleryToTrimmer(GalleryActivity.ItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void setAdmobCloseEvent() {
        final Intent intent = new Intent(holder.activity, VideoTrimmerActivity.class);
        // getAbsolutePath gives a full path however the File was built.
        intent.putExtra("VideoPath", holder.file.getAbsolutePath());
        holder.activity.startActivity(intent);

    }

}
