package com.sytenix.magicvdoedit.sdownloader.ssaver.constants;

import android.content.Context;
import android.media.MediaScannerConnection;

/** Helpers of the saved files. */
public final class CommonUtils {
    public static final CommonUtils INSTANCE = new CommonUtils();

    /** Has the media scanner add the saved file, so the gallery shows it. */
    public void scanFileRefreshGAllery(String path, Context context) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
