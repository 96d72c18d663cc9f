/*
 * Queries the media store for images (media_type=1), newest first. Each new bucket becomes a
 * FolderItem with its first-seen image path, a display name and an image count taken from a second
 * query per bucket. The folders are sorted with FolderComparator and appended to the activity's
 * folderList. A PhotoAdapter over activity.photos is then attached to the recycler view with
 * GalleryPhotoListener, the progress view is hidden, and either the empty view is shown or
 * folderAdapter is told its data changed.
 */
package app.ui.callbacks;

import android.database.Cursor;
import android.view.View;

import androidx.loader.content.CursorLoader;

import com.ixviro.videoeditor.Activity.GalleryActivity;

import app.data.ApiClient;
import app.gallery.adapter.PhotoAdapter;
import app.gallery.model.FolderItem;
import editor.utils.FolderComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

// Loads the image folders of the device and fills the gallery lists.
public final class GalleryLoadRunnable implements Runnable {

    public final GalleryActivity activity;

    public GalleryLoadRunnable(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // This is the activity's own list, so the addAll below changes it in place for
        // folderAdapter.
        List folderList = activity.folderList;
        ArrayList folders = new ArrayList<>();
        // Holds the bucket ids already seen, so each bucket appears once and takes its first row,
        // which is the newest because of the DESC order.
        ArrayList bucketIds = new ArrayList<>();
        Cursor cursor = new CursorLoader(activity, ApiClient.getMediaUri(), ApiClient.getProjection(), "media_type=1", null,
                "date_added".concat(" ").concat("DESC")).loadInBackground();
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String folderName = cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name"));
                if (folderName == null) {
                    // no bucket name: fall back to the name of the file's folder
                    File parentFile = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data"))).getParentFile();
                    // A path without a parent throws here instead of yielding a null folder name.
                    Objects.requireNonNull(parentFile);
                    folderName = parentFile.getName();
                }
                String bucketId = cursor.getString(cursor.getColumnIndexOrThrow("bucket_id"));
                // Paths containing .gif are skipped without recording their bucket id, so a later
                // non-GIF image of the same bucket can still create the folder.
                if (!bucketIds.contains(bucketId)
                        && !cursor.getString(cursor.getColumnIndexOrThrow("_data")).contains(".gif")) {
                    FolderItem folder = new FolderItem();
                    folder.bucketId = bucketId;
                    folder.firstImagePath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    folder.folderName = folderName;
                    folder.dateAdded = cursor.getString(cursor.getColumnIndexOrThrow("date_added"));
                    // The count query matches bucket_id with LIKE against the id as argument and
                    // has no GIF filter, so imageCount covers every image row in the bucket.
                    Cursor bucketCursor = new CursorLoader(activity, ApiClient.getMediaUri(), ApiClient.getProjection(),
                            "media_type=1 AND bucket_id like?", new String[]{bucketId}, null).loadInBackground();
                    // Rows are counted by stepping through the cursor; a bucket with 3 images
                    // gives 3.
                    int count = 0;
                    if (bucketCursor != null && bucketCursor.getCount() > 0) {
                        while (bucketCursor.moveToNext()) {
                            count++;
                        }
                    }
                    if (bucketCursor != null) {
                        bucketCursor.close();
                    }
                    // The count is stored as text.
                    folder.imageCount = String.valueOf(count);
                    folders.add(folder);
                    bucketIds.add(bucketId);
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        // The folders are sorted before being appended, so folderList receives them in comparator
        // order, not in query order.
        Collections.sort(folders, FolderComparator.COMPARATOR);
        folderList.addAll(folders);
        // The new adapter shows activity.photos, not the folders just loaded.
        PhotoAdapter adapter = activity.photoAdapter = new PhotoAdapter(activity, activity.photos);
        activity.recyclerView.setAdapter(adapter);
        activity.photoAdapter.listener = new GalleryPhotoListener(activity);
        activity.progressView.setVisibility(View.GONE);
        // The check uses the whole folderList after appending, so folders already present count as
        // well.
        if (activity.folderList.isEmpty()) {
            activity.emptyView.setVisibility(View.VISIBLE);
        } else {
            activity.emptyView.setVisibility(View.GONE);
            activity.folderAdapter.notifyDataSetChanged();
        }
    }
}
