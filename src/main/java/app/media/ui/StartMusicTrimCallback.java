/*
 * Ad-close callback that opens MusicTrimActivity for one song. It passes MusicTabActivity's static
 * videoPath and the song's path and name as extras. It uses plain startActivity, so no result
 * comes back to the fragment.
 */
package app.media.ui;

import android.content.Intent;

import app.ads.core.util.listener.AdCloseEvent;
import com.ixviro.videoeditor.Activity.MusicTabActivity;
import com.ixviro.videoeditor.Activity.MusicTrimActivity;

public final class StartMusicTrimCallback implements AdCloseEvent {
    public final String name;
    public final MusicFragment.MusicAdapter owner;
    public final String path;

    @Override // app.ads.core.view.callback.AdCloseEvent
    public final void setAdmobCloseEvent() {
        // The inner intent is only copied into the outer one, which is the one that carries the
        // extras.
        Intent at = new Intent(new Intent(owner.fragment.getActivity(), MusicTrimActivity.class));
        at.putExtra("VideoPath", MusicTabActivity.videoPath);
        at.putExtra("path", path);
        at.putExtra("name", name);
        owner.fragment.startActivity(at);
    }

    public StartMusicTrimCallback(MusicFragment.MusicAdapter musicAdapter, String path, String name) {
        this.owner = musicAdapter;
        this.path = path;
        this.name = name;
    }
}
