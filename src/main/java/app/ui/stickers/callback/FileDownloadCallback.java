package app.ui.stickers.callback;

import java.io.File;

/**
 * Told by StickerDownloadTask where the file it downloaded is (empty when it failed) and which
 * temporary folder holds it.
 */
public interface FileDownloadCallback {
    void onFileDownloaded(String filePath, File extractedImageTempFolder);
}
