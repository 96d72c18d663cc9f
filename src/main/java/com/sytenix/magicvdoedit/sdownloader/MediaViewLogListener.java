/*
 * Logs each playback event of a com.facebook.ads MediaView under the tag "FBN" at error level, and
 * does nothing else.
 */
package com.sytenix.magicvdoedit.sdownloader;

import android.util.Log;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;

/**
 * Keeps no state and never reads its MediaView argument, so one instance can serve several views,
 * though their log lines then cannot be told apart.
 */
public final class MediaViewLogListener implements MediaViewListener {
    public MediaViewLogListener() {
    }

    @Override
    public void onVolumeChange(MediaView mediaView, float f) {
        // The volume is appended to the message, so 0.5 logs "MediaViewEvent: Volume 0.5".
        Log.e("FBN", "MediaViewEvent: Volume " + f);
    }

    @Override
    public void onPause(MediaView mediaView) {
        // This callback and the ones after it each log a fixed message that carries no detail of
        // the event.
        Log.e("FBN", "MediaViewEvent: Paused");
    }

    @Override
    public void onPlay(MediaView mediaView) {
        Log.e("FBN", "MediaViewEvent: Play");
    }

    @Override
    public void onComplete(MediaView mediaView) {
        Log.e("FBN", "MediaViewEvent: Completed");
    }

    @Override
    public void onEnterFullscreen(MediaView mediaView) {
        Log.e("FBN", "MediaViewEvent: EnterFullscreen");
    }

    @Override
    public void onExitFullscreen(MediaView mediaView) {
        Log.e("FBN", "MediaViewEvent: ExitFullscreen");
    }

    @Override
    public void onFullscreenBackground(MediaView mediaView) {
        Log.e("FBN", "MediaViewEvent: FullscreenBackground");
    }

    @Override
    public void onFullscreenForeground(MediaView mediaView) {
        Log.e("FBN", "MediaViewEvent: FullscreenForeground");
    }
}
