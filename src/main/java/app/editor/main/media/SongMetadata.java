package app.editor.main.media;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;

/**
 * The artist and title the media store holds for a song file; both stay null when it has none.
 */
public class SongMetadata {
    public String artist;
    public String title;

    public SongMetadata(Activity activity, String path) {
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{"artist", "title"}, "_data = ?", new String[]{path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                artist = cursor.getString(0);
                title = cursor.getString(1);
            }
        }
    }
}
