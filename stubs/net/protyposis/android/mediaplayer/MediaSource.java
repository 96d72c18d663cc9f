/*
 * Stand-in for MediaPlayer-Extended's MediaSource (the library is not served): the media a VideoView plays.
 */
package net.protyposis.android.mediaplayer;

import android.net.Uri;

public interface MediaSource {
    /** Where the media is read from. */
    Uri getUri();
}
