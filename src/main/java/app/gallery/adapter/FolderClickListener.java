/*
 * Opens one gallery folder on tap. It switches GalleryActivity from the folder list to the photo
 * grid, then queries the media store for that folder's images, newest first. The results replace
 * activity.photos, and the photo adapter is refreshed. The query runs on the calling thread,
 * because loadInBackground is invoked directly.
 */
package app.gallery.adapter;

import android.database.Cursor;
import android.view.View;

import androidx.loader.content.CursorLoader;

import com.ixviro.videoeditor.Activity.GalleryActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.data.ApiClient;
import app.gallery.model.FolderItem;
import editor.model.PhotoItem;
import app.ui.callbacks.GalleryFolderListener;
import editor.utils.EditorHelper;

public final class FolderClickListener implements View.OnClickListener {
    public final FolderAdapter adapter;
    public final int position;

    public FolderClickListener(FolderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The cast throws ClassCastException unless adapter.listener is a GalleryFolderListener,
        // whose activity field supplies every view touched below.
        GalleryFolderListener listener = (GalleryFolderListener) adapter.listener;
        FolderItem folder = adapter.folders.get(position);
        GalleryActivity activity = listener.activity;
        activity.folderNameText.setText(folder.folderName);
        activity.photoLayout.setVisibility(View.VISIBLE);
        activity.folderLayout.setVisibility(View.GONE);
        // Clearing first means photos from a previously opened folder never mix with this folder's
        // photos.
        activity.photos.clear();
        String bucketId = folder.bucketId;
        List<PhotoItem> photoList = new ArrayList<>();
        // media_type=1 limits rows to images, bucket_id like? matches the folder's bucketId, and
        // date_added DESC puts the newest first.
        Cursor cursor = new CursorLoader(activity, ApiClient.getMediaUri(), ApiClient.getProjection(), "media_type=1 AND bucket_id like?", new String[]{bucketId}, "date_added DESC").loadInBackground();
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                // Any path containing ".gif" anywhere, not only as the extension, is skipped.
                if (!cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(".gif")) {
                    PhotoItem photo = new PhotoItem();
                    photo.path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    cursor.getString(cursor.getColumnIndexOrThrow("date_added"));
                    photoList.add(photo);
                }
            }
        }
        // The cursor is closed even when it held no rows.
        if (cursor != null) {
            cursor.close();
        }
        activity.photos.addAll(photoList);
        // Checks each loaded photo against the current selection
        for (PhotoItem photo : activity.photos) {
            boolean selected = false;
            for (int i = 0; i < EditorHelper.songTitles.size(); i++) {
                if (photo.path.equalsIgnoreCase(EditorHelper.songTitles.get(i))) {
                    selected = true;
                    break;
                }
            }
            if (selected) {
                Objects.requireNonNull(photo);
            }
        }
        activity.photoAdapter.notifyDataSetChanged();
    }

}
