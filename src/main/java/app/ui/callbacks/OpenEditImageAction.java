/*
 * Once the ad closes, opens the image editor on one photo from the arrange list: the songPaths
 * entry at the position goes through EditorHelper.saveBitmapToFile, and its return value is passed
 * along with the position and an arrange flag.
 */
package app.ui.callbacks;

import android.content.Intent;

import com.ixviro.videoeditor.Activity.ArrangePhotosActivity;
import com.ixviro.videoeditor.Activity.EditImageActivity;

import app.ads.core.util.listener.AdCloseEvent;

import editor.utils.EditorHelper;

public final class OpenEditImageAction implements AdCloseEvent {
    public final ArrangePhotosActivity.PhotoAdapter adapter;
    public final int position;

    public OpenEditImageAction(ArrangePhotosActivity.PhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void setAdmobCloseEvent() {
        // The adapter's activity is both the intent's context and the one that starts the editor;
        // it is not finished, so it stays underneath.
        Intent intent = new Intent(adapter.activity, EditImageActivity.class);
        // position indexes songPaths; the editor writes the edited photo back at selectedPos.
        intent.putExtra("Single_Image_Select", EditorHelper.getInstance().saveBitmapToFile(EditorHelper.songPaths.get(position), adapter.activity));
        intent.putExtra("selectedPos", position);
        intent.putExtra("isFromArrange", true);
        adapter.activity.startActivity(intent);
    }
}
