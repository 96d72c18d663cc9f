package testsupport;

import androidx.core.content.FileProvider;

import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import editor.utils.StoragePaths;

/**
 * Robolectric gives each test a new external-storage folder, while the app's folders
 * (StoragePaths) and FileProvider's roots are read once per test process. pin() makes the test's
 * device storage the folder the app's paths were made in, empties the app's folder and has
 * FileProvider read its roots again.
 */
public final class HostStorage {
    public static void pin() {
        ShadowEnvironment.setExternalStorageDirectory(StoragePaths.root.getParentFile().toPath());
        delete(StoragePaths.root);
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
