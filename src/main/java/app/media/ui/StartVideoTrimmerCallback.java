package app.media.ui;

import android.content.Intent;

import app.ads.core.util.listener.AdCloseEvent;
import com.ixviro.videoeditor.Activity.VideoTrimmerActivity;

import java.util.Objects;

/**
 * Runs once the ad closes and opens the video trimmer for the path at the stored position.
 */
public final class StartVideoTrimmerCallback implements AdCloseEvent {
    public final VideoGalleryFragment.VideoGridAdapter owner;
    public final int position;

    @Override // app.ads.core.view.callback.AdCloseEvent
    public final void setAdmobCloseEvent() {
        VideoGalleryFragment.VideoGridAdapter videoGridAdapter = this.owner;
        int i = this.position;
        Objects.requireNonNull(videoGridAdapter);
        Intent intent = new Intent(videoGridAdapter.fragment.context, VideoTrimmerActivity.class);
        // The position is read here, after the ad, so it must still be a valid index into
        // videoPaths or get throws.
        intent.putExtra("VideoPath", videoGridAdapter.fragment.videoPaths.get(i));
        videoGridAdapter.fragment.context.startActivity(intent);
    }

    public StartVideoTrimmerCallback(VideoGalleryFragment.VideoGridAdapter videoGridAdapter, int i) {
        this.owner = videoGridAdapter;
        this.position = i;
    }
}
