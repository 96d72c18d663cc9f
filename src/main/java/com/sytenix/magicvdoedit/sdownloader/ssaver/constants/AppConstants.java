package com.sytenix.magicvdoedit.sdownloader.ssaver.constants;

/**
 * The downloader's folder under the external storage root (the downloads go in its subfolders).
 */
public class AppConstants {
    public static final String WA_STATUS_SAVER_APP_FOLDER = "VideoDownloader";
}
