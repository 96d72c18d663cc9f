/*
 * Ad-close callback that starts VideoTrimmerActivity for one gallery video. It passes the path at
 * the stored position of the fragment's videoPaths list under the VideoPath extra, and starts from
 * the fragment's stored context.
 */
package app.media.ui;

import android.content.Intent;

import app.ads.core.util.listener.AdCloseEvent;
import com.ixviro.videoeditor.Activity.VideoTrimmerActivity;

public final class StartVideoTrimmerCallback implements AdCloseEvent {
    public final VideoGalleryFragment.VideoGridAdapter owner;
    public final int position;

    @Override // app.ads.core.view.callback.AdCloseEvent
    public final void setAdmobCloseEvent() {
        Intent intent = new Intent(owner.fragment.context, VideoTrimmerActivity.class);
        intent.putExtra("VideoPath", owner.fragment.videoPaths.get(position));
        owner.fragment.context.startActivity(intent);
    }

    public StartVideoTrimmerCallback(VideoGalleryFragment.VideoGridAdapter videoGridAdapter, int i) {
        this.owner = videoGridAdapter;
        this.position = i;
    }
}
