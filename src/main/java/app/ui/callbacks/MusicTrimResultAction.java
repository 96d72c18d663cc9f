/*
 * After the ad closes, returns result -1 (RESULT_OK) with a boolean extra "result" set to true to
 * whatever started the music trim screen, then finishes that screen.
 */
package app.ui.callbacks;

import android.content.Intent;

import com.ixviro.videoeditor.Activity.MusicTrimActivity;

import app.ads.core.util.listener.AdCloseEvent;

public final class MusicTrimResultAction implements AdCloseEvent {
    public final MusicTrimActivity activity;

    public MusicTrimResultAction(MusicTrimActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void setAdmobCloseEvent() {
        Intent intent = new Intent();
        intent.putExtra("result", true);
        activity.setResult(-1, intent);
        activity.finish();
    }
}
