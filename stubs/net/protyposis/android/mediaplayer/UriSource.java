/*
 * Stand-in for MediaPlayer-Extended's UriSource: media read from a file or content URI.
 */
package net.protyposis.android.mediaplayer;

import android.content.Context;
import android.net.Uri;

public class UriSource implements MediaSource {
    private final Uri uri;

    public UriSource(Context context, Uri uri) {
        this.uri = uri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }
}
