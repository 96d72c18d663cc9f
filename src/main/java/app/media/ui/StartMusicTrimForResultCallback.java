package app.media.ui;

import android.content.Intent;

import app.ads.core.util.listener.AdCloseEvent;
import com.ixviro.videoeditor.Activity.MusicTabActivity;
import com.ixviro.videoeditor.Activity.MusicTrimActivity;

import java.util.Objects;

/**
 * Same extras as StartMusicTrimCallback, but the trim screen is started for a result.
 */
public final class StartMusicTrimForResultCallback implements AdCloseEvent {
    public final String name;
    public final MusicFragment.MusicAdapter owner;
    public final String path;

    @Override // app.ads.core.view.callback.AdCloseEvent
    public final void setAdmobCloseEvent() {
        MusicFragment.MusicAdapter musicAdapter = this.owner;
        String path2 = this.path;
        String str = this.name;
        Objects.requireNonNull(musicAdapter);
        Intent at = new Intent(new Intent(musicAdapter.fragment.getActivity(), MusicTrimActivity.class));
        at.putExtra("VideoPath", MusicTabActivity.videoPath);
        at.putExtra("path", path2);
        at.putExtra("name", str);
        // The result comes back with request code 4444. The fragment's result handler must check
        // this same number.
        musicAdapter.fragment.startActivityForResult(at, 4444);
    }

    public StartMusicTrimForResultCallback(MusicFragment.MusicAdapter musicAdapter, String str, String str2) {
        this.owner = musicAdapter;
        this.path = str;
        this.name = str2;
    }
}
