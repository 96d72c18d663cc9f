/*
 * Ad-close callback that opens SaveVideoActivity for one saved video, passing its path under the
 * videoPath extra. The path is read from the shared static list when the ad closes, not when the
 * callback is built, so the position must still be valid then.
 */
package app.media.ui;

import android.content.Intent;

import app.ads.core.util.listener.AdCloseEvent;
import com.ixviro.videoeditor.Activity.SaveVideoActivity;

public final class SaveVideoCallback implements AdCloseEvent {
    public final SavedVideosFragment.SavedVideosAdapter owner;
    public final int position;

    @Override // app.ads.core.view.callback.AdCloseEvent
    public final void setAdmobCloseEvent() {
        Intent intent = new Intent(owner.fragment.activity, SaveVideoActivity.class);
        intent.putExtra("videoPath", SavedVideosFragment.savedVideoPaths.get(position));
        owner.fragment.startActivity(intent);
    }

    public SaveVideoCallback(SavedVideosFragment.SavedVideosAdapter savedVideosAdapter, int i) {
        this.owner = savedVideosAdapter;
        this.position = i;
    }
}
