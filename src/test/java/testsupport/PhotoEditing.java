package testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;

import com.ixviro.videoeditor.Activity.EditImageActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The photo editor's test start: a photo made in the test, the editor started the way the gallery
 * starts it (extra "Single_Image_Select"), waited for until the photo is in the engine.
 */
public final class PhotoEditing {
    /** A 200x150 JPEG, left half in left, right half in right. */
    public static String photo(File dir, int left, int right) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(left);
        Paint paint = new Paint();
        paint.setColor(right);
        new Canvas(bitmap).drawRect(100, 0, 200, 150, paint);
        File file = new File(dir, "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getPath();
    }

    public static EditImageActivity open(String photo, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditImageActivity.class);
        intent.putExtra("Single_Image_Select", photo);
        if (extras != null) {
            intent.putExtras(extras);
        }
        EditImageActivity activity = Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();
        Await.until(() -> EditImageActivity.photoEditorView.getGLSurfaceView().getDrawable() != null);
        return activity;
    }

    public static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** True when each of red, green and blue differs by less than 24. */
    public static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) < 24 && Math.abs(Color.green(expected) - Color.green(actual)) < 24
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 24;
    }
}
