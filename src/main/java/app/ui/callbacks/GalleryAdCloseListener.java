/*
 * Once an ad closes, opens the image editor on the photo chosen in the gallery.
 */
package app.ui.callbacks;

import android.content.Intent;

import app.ads.core.util.listener.AdCloseEvent;
import editor.model.PhotoItem;
import editor.utils.EditorHelper;
import com.ixviro.videoeditor.Activity.EditImageActivity;
import com.ixviro.videoeditor.Activity.GalleryActivity;

public final class GalleryAdCloseListener implements AdCloseEvent {
    public final GalleryActivity activity;
    public final PhotoItem item;

    public GalleryAdCloseListener(GalleryActivity activity, PhotoItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void setAdmobCloseEvent() {
        Intent intent = new Intent(activity, EditImageActivity.class);
        // The photo is passed as a scaled, upright copy (saveBitmapToFile) under
        // "Single_Image_Select".
        intent.putExtra("Single_Image_Select", EditorHelper.getInstance().saveBitmapToFile(item.path, activity));
        // The gallery is not finished, so it stays in the back stack behind the editor.
        activity.startActivity(intent);
    }
}
