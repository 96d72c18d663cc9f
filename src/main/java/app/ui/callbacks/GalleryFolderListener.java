/*
 * Ties the folder adapter's listener interface to a gallery screen, which it keeps in the activity
 * field.
 */
package app.ui.callbacks;

import app.gallery.adapter.FolderAdapter;
import com.ixviro.videoeditor.Activity.GalleryActivity;

public final class GalleryFolderListener implements FolderAdapter.FolderListener {
    public final GalleryActivity activity;

    public GalleryFolderListener(GalleryActivity activity) {
        this.activity = activity;
    }
}
