package app.media.ui;

import android.content.Intent;

import com.ixviro.videoeditor.Activity.SavedPhotoActivity;

import java.util.Objects;

import app.ads.core.util.listener.AdCloseEvent;

/**
 * Ad-close callback that opens SavedPhotoActivity with the image path under "saveImagePath". The
 * path is read from imagePaths when the callback runs.
 */
public final class OpenSavedPhotoListener implements AdCloseEvent {
    public final ImageGalleryFragment.ImageGridAdapter owner;
    public final int position;

    public OpenSavedPhotoListener(ImageGalleryFragment.ImageGridAdapter imageGridAdapter, int i) {
        this.owner = imageGridAdapter;
        this.position = i;
    }

    @Override
    public final void setAdmobCloseEvent() {
        ImageGalleryFragment.ImageGridAdapter imageGridAdapter = this.owner;
        int i = this.position;
        Objects.requireNonNull(imageGridAdapter);
        Intent intent = new Intent(imageGridAdapter.fragment.activity, SavedPhotoActivity.class);
        intent.putExtra("saveImagePath", ImageGalleryFragment.imagePaths.get(i));
        imageGridAdapter.fragment.startActivity(intent);
    }
}
