package testsupport;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Implementation;

import java.io.IOException;
import java.io.InputStream;

/**
 * The platform's MediaStore.Images.Media.getBitmap (Robolectric's hands back a blank 100x100
 * bitmap): decodes the picture the URI points at.
 */
@Implements(MediaStore.Images.Media.class)
public class HostBitmaps {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        try (InputStream in = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
