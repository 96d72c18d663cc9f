package app.ui.callbacks;

import com.ixviro.videoeditor.Activity.MusicTrimActivity;

import editor.audio.AudioTrimmer;

/**
 * Accepts every duration, so no clip is ever rejected by length.
 */
public final class AlwaysAcceptFilter implements AudioTrimmer.DurationCheck {
    public static final AlwaysAcceptFilter INSTANCE = new AlwaysAcceptFilter();

    @Override
    public final boolean isAccepted(double duration) {
        int zero = MusicTrimActivity.ZERO;
        return true;
    }
}
