package app.data;

import android.net.Uri;
import android.provider.MediaStore;

/**
 * MediaStore query parts the photo gallery reads its folders and images with.
 */
public class ApiClient {

    public static Uri getMediaUri() {
        return MediaStore.Files.getContentUri("external");
    }

    public static String[] getProjection() {
        return new String[]{"_data", "bucket_display_name", "bucket_id", "date_added", "media_type"};
    }
}
