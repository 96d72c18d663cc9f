/*
 * Dialog click handler for deleting one row, bound to the adapter and the row index when it is
 * created.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import com.ixviro.videoeditor.Activity.ArrangePhotosActivity;

import editor.utils.EditorHelper;

/**
 * Confirmed delete of an arrange row: the photo leaves the order and the selection.
 */
public final class DeleteItemClickListener implements DialogInterface.OnClickListener {
    public final ArrangePhotosActivity.PhotoAdapter adapter;
    public final int position;

    public DeleteItemClickListener(ArrangePhotosActivity.PhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // List.remove(int) shifts later entries down by one and throws IndexOutOfBoundsException
        // if position is out of range. The removed path is then removed from songTitles as well.
        String path = EditorHelper.songPaths.remove(position);
        EditorHelper.songTitles.remove(path);
        // Redraws every row, since the removal shifts each later position.
        adapter.notifyDataSetChanged();
    }
}
