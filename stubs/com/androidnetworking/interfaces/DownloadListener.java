/* Stand-in for Fast Android Networking (not served): told on the main thread when a download ends. */
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface DownloadListener {
    void onDownloadComplete();

    void onError(ANError error);
}
