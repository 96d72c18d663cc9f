/*
 * Stand-in for MediaPlayer-Extended's DashSource: a DASH manifest (.mpd) handed to the platform
 * player as its URI.
 */
package net.protyposis.android.mediaplayer.dash;

import android.content.Context;
import android.net.Uri;

import net.protyposis.android.mediaplayer.UriSource;

public class DashSource extends UriSource {
    public DashSource(Context context, Uri uri, AdaptationLogic adaptationLogic) {
        super(context, uri);
    }
}
