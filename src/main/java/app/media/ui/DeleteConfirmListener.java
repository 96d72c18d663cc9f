/*
 * Runs when the user confirms deleting an image from the gallery grid. It asks for a media scan of
 * the file's path, looks up the image's MediaStore row id and logs the resulting content uri, then
 * deletes the file from disk. It then drops the path from the static
 * ImageGalleryFragment.imagePaths list, refreshes the adapter and has the fragment reload its
 * images before closing the dialog.
 */
package app.media.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import app.ui.callbacks.MediaScanCompletionListener;

import java.io.File;
import java.util.ArrayList;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final ImageGalleryFragment.ImageGridAdapter.ImageItemListener owner;
    public final int position;

    public DeleteConfirmListener(ImageGalleryFragment.ImageGridAdapter.ImageItemListener imageItemListener, int i) {
        this.owner = imageItemListener;
        this.position = i;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        File file = new File(ImageGalleryFragment.imagePaths.get(position));
        Activity activity = owner.adapter.fragment.activity;
        Uri uri = null;
        MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, MediaScanCompletionListener.INSTANCE);
        ArrayList<Uri> uriList = new ArrayList<>();

        // look up the media store uri of the file
        String absolutePath = file.getAbsolutePath();
        Context context = owner.adapter.fragment.activity;
        Cursor cursor = context.getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ",
                        new String[]{absolutePath}, null);
        // uri stays null when the query returns null or no row has this _data path, for example a
        // file the media store has not indexed.
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex("_id"));
            cursor.close();
            // The content uri is built by appending the row id, so id 42 gives
            // EXTERNAL_CONTENT_URI followed by /42.
            uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
        }
        Log.e("dasjdahsdkjsadsa", " ===== " + uri);
        uriList.add(uri);
        // A file already missing is skipped, and a failed delete is only logged; in both cases the
        // path is still removed from the list below.
        if (file.exists()) {
            if (file.delete()) {
                Log.e("scnzxkjvcxcc", "file Deleted :");
            } else {
                Log.e("scnzxkjvcxcx", "file not Deleted :");
            }
        }
        // Removing by position shifts each later path down one index, so the adapter is notified
        // straight after to keep rows matching the list.
        ImageGalleryFragment.imagePaths.remove(position);
        owner.adapter.notifyDataSetChanged();
        owner.adapter.fragment.loadImages();
        dialog.cancel();
    }
}
