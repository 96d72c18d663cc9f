package testsupport;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's media scanner (Robolectric's only records the paths): each scanned path gets a
 * MediaStore URI, handed to the app's completion listener as the platform does.
 */
@Implements(MediaScannerConnection.class)
public class HostScanner {
    public static final List<Uri> scanned = new ArrayList<>();

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) {
        for (String path : paths) {
            Uri uri = Uri.withAppendedPath(MediaStore.Files.getContentUri("external"), String.valueOf(scanned.size() + 1));
            scanned.add(uri);
            if (callback != null) {
                callback.onScanCompleted(path, uri);
            }
        }
    }

    @Resetter
    public static void reset() {
        scanned.clear();
    }
}
