/*
 * Orders File objects by last-modified time, newest first, for sorting arrays of files.
 */
package app.media.ui;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;

// newest file first
public final class LastModifiedComparator implements Comparator {
    public static final LastModifiedComparator INSTANCE = new LastModifiedComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        File file = (File) obj;
        File otherFile = (File) obj2;
        ArrayList<String> paths = ImageGalleryFragment.imagePaths;
        // The arguments are swapped so that a later time sorts first: a file at 100 compared with
        // one at 200 gives a positive result and goes after it. A non-File argument throws
        // ClassCastException at the casts above.
        return Long.compare(otherFile.lastModified(), file.lastModified());
    }
}
