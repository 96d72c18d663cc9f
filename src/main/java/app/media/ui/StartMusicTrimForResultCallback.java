/*
 * Ad-close callback that opens MusicTrimActivity with the same three extras as
 * StartMusicTrimCallback, but through startActivityForResult, so the fragment's onActivityResult
 * gets the outcome.
 */
package app.media.ui;

import android.content.Intent;

import app.ads.core.util.listener.AdCloseEvent;
import com.ixviro.videoeditor.Activity.MusicTabActivity;
import com.ixviro.videoeditor.Activity.MusicTrimActivity;

public final class StartMusicTrimForResultCallback implements AdCloseEvent {
    public final String name;
    public final MusicFragment.MusicAdapter owner;
    public final String path;

    @Override // app.ads.core.view.callback.AdCloseEvent
    public final void setAdmobCloseEvent() {
        Intent at = new Intent(new Intent(owner.fragment.getActivity(), MusicTrimActivity.class));
        at.putExtra("VideoPath", MusicTabActivity.videoPath);
        at.putExtra("path", path);
        at.putExtra("name", name);
        // A result handler has to match request code 4444 to tell this launch from others.
        owner.fragment.startActivityForResult(at, 4444);
    }

    public StartMusicTrimForResultCallback(MusicFragment.MusicAdapter musicAdapter, String path, String name) {
        this.owner = musicAdapter;
        this.path = path;
        this.name = name;
    }
}
