/*
 * Holds one media file path, which VideoFolderFragment fills with video file paths.
 */
package app.media.ui;

import android.text.TextUtils;

import app.helpers.ShapeHelper;

public class ImageData {
    public String imagePath;

    @Override
    public String toString() {
        // A null or empty path falls back to the default Object string.
        if (TextUtils.isEmpty(this.imagePath)) {
            return super.toString();
        }
        StringBuilder sb = new StringBuilder("ImageData { imagePath=");
        sb.append(this.imagePath);
        sb.append(",folderName=");
        sb.append((Object) null);
        sb.append(",imageCount=");
        return ShapeHelper.formatBuilder(sb, 0, " }");
    }
}
