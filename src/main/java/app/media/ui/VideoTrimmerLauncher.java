/*
 * Runs after the interstitial ad closes and opens VideoTrimmerActivity for a video in the folder
 * grid. It finds the path through the fragment's folders list, at selectedFolder and then at the
 * tapped position, and passes it under the VideoPath extra.
 */
package app.media.ui;

import android.content.Intent;

import com.ixviro.videoeditor.Activity.VideoTrimmerActivity;

import app.ads.core.util.listener.AdCloseEvent;

public final class VideoTrimmerLauncher implements AdCloseEvent {
    public final VideoFolderFragment.VideoGridAdapter owner;
    public final int position;

    public VideoTrimmerLauncher(VideoFolderFragment.VideoGridAdapter videoGridAdapter, int i) {
        this.owner = videoGridAdapter;
        this.position = i;
    }

    @Override
    public final void setAdmobCloseEvent() {
        Intent intent = new Intent(owner.fragment.context, VideoTrimmerActivity.class);
        VideoFolderFragment videoFolderFragment = owner.fragment;
        // selectedFolder is read now, when the ad closes, so it must still name the folder whose
        // grid was tapped.
        intent.putExtra("VideoPath", videoFolderFragment.folders.get(videoFolderFragment.selectedFolder).images.get(position).imagePath);
        owner.fragment.context.startActivity(intent);
    }
}
