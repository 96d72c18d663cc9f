/*
 * Orders File objects by last-modified time, newest first, through one shared stateless instance;
 * a non-File element fails the cast.
 */
package app.media.ui;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;

public final class SavedVideosLastModifiedComparator implements Comparator {
    public static final SavedVideosLastModifiedComparator INSTANCE = new SavedVideosLastModifiedComparator();

    // Newest file first.
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        File file = (File) obj;
        File file2 = (File) obj2;
        ArrayList<String> paths = SavedVideosFragment.savedVideoPaths;
        // The arguments are swapped in Long.compare to reverse the ascending order.
        return Long.compare(file2.lastModified(), file.lastModified());
    }
}
