/*
 * Dialog button handler that deletes one saved video chosen by list position. It reads the path
 * from SavedVideosFragment's shared static path list, requests a media scan of that path, and
 * queries MediaStore for the matching video row to build its content Uri. It then deletes the file
 * from disk and removes the path from the list. Last, it refreshes the adapter, asks the fragment
 * to reload its videos and cancels the dialog.
 */
package app.media.ui;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import app.ui.callbacks.MediaScanCompletionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public final class DeleteVideoClickListener implements DialogInterface.OnClickListener {
    public final SavedVideosFragment.SavedVideosAdapter.ItemHolder owner;
    /**
     * Index into SavedVideosFragment.savedVideoPaths, taken when the listener is built but read at
     * click time, so the list must still hold that entry then.
     */
    public final int position;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        SavedVideosFragment.SavedVideosAdapter.ItemHolder itemHolder = this.owner;
        int i2 = this.position;
        Objects.requireNonNull(itemHolder);
        File file = new File(SavedVideosFragment.savedVideoPaths.get(i2));
        // The scan is started before the file is deleted. Its completion goes to
        // MediaScanCompletionListener.
        MediaScannerConnection.scanFile(itemHolder.adapter.fragment.activity, new String[]{file.getAbsolutePath()}, null, MediaScanCompletionListener.INSTANCE);
        ArrayList arrayList = new ArrayList();
        SavedVideosFragment savedVideosFragment = itemHolder.adapter.fragment;
        String absolutePath = file.getAbsolutePath();
        ContentResolver contentResolver = itemHolder.adapter.fragment.activity.getContentResolver();
        Objects.requireNonNull(savedVideosFragment);
        Cursor query = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{absolutePath}, null);
        Uri uri = null;
        if (query != null && query.moveToFirst()) {
            // The row id becomes a path segment: id 42 gives EXTERNAL_CONTENT_URI followed by /42.
            // If no row matches, uri stays null and null is added to the list.
            uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "" + query.getInt(query.getColumnIndex("_id")));
            query.close();
        }
        Log.e("dasjdahsdkjsadsa", " ===== " + uri);
        arrayList.add(uri);
        if (file.exists()) {
            if (file.delete()) {
                Log.e("scnzxkjvcxcc", "file Deleted :");
            } else {
                Log.e("scnzxkjvcxcx", "file not Deleted :");
            }
        }
        // Removal shifts each later path down by one, so positions captured by other listeners
        // only line up again after the adapter rebinds.
        SavedVideosFragment.savedVideoPaths.remove(i2);
        itemHolder.adapter.notifyDataSetChanged();
        itemHolder.adapter.fragment.loadVideos();
        dialogInterface.cancel();
    }

    public DeleteVideoClickListener(SavedVideosFragment.SavedVideosAdapter.ItemHolder itemHolder, int i) {
        this.owner = itemHolder;
        this.position = i;
    }
}
