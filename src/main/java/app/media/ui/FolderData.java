/*
 * Groups the video entries found under one parent folder path.
 */
package app.media.ui;

import java.util.ArrayList;

public class FolderData {
    public String path;
    public ArrayList<ImageData> images;
}
