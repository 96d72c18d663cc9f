package editor.utils;

import java.util.Comparator;

import app.gallery.model.FolderItem;

/**
 * Orders gallery folders by name, ignoring case.
 */
public class FolderComparator {
    public static final Comparator<FolderItem> COMPARATOR = (a, b) -> a.folderName.compareToIgnoreCase(b.folderName);
}
