/*
 * Runs after the interstitial ad closes and opens SavedPhotoActivity for the tapped gallery image.
 * The image's path comes from the static ImageGalleryFragment.imagePaths list and is passed under
 * the saveImagePath extra.
 */
package app.media.ui;

import android.content.Intent;

import com.ixviro.videoeditor.Activity.SavedPhotoActivity;

import app.ads.core.util.listener.AdCloseEvent;

public final class OpenSavedPhotoListener implements AdCloseEvent {
    public final ImageGalleryFragment.ImageGridAdapter owner;
    public final int position;

    public OpenSavedPhotoListener(ImageGalleryFragment.ImageGridAdapter imageGridAdapter, int i) {
        this.owner = imageGridAdapter;
        this.position = i;
    }

    @Override
    public final void setAdmobCloseEvent() {
        Intent intent = new Intent(owner.fragment.activity, SavedPhotoActivity.class);
        // The path is read when the ad closes, not when the image is tapped, so the list must
        // still hold this position at that point.
        intent.putExtra("saveImagePath", ImageGalleryFragment.imagePaths.get(position));
        owner.fragment.startActivity(intent);
    }
}
