package app.gallery.model;

/**
 * One image folder (MediaStore bucket) of the gallery: its newest image and how many it holds.
 */
public class FolderItem {
    public String bucketId;
    public String folderName;
    public String firstImagePath;
    public String dateAdded;
    public String imageCount;
}
