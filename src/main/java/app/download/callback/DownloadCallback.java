/*
 * Receives the id that DownloadHelper.download returned once a task has started a download.
 */
package app.download.callback;

public interface DownloadCallback {
    void onDownloadStarted(long downloadId);
}
