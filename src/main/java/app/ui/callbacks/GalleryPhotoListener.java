/*
 * PhotoAdapter.PhotoListener that only holds a reference to the gallery activity and declares no
 * methods of its own.
 */
package app.ui.callbacks;

import com.ixviro.videoeditor.Activity.GalleryActivity;

import app.gallery.adapter.PhotoAdapter;

public final class GalleryPhotoListener implements PhotoAdapter.PhotoListener {

    public final GalleryActivity activity;

    public GalleryPhotoListener(GalleryActivity activity) {
        this.activity = activity;
    }

}
