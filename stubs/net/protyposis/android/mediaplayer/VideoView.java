/*
 * Stand-in for MediaPlayer-Extended's VideoView (the library is not served): plays a MediaSource on
 * android.widget.VideoView, with the playback speed set through the platform's PlaybackParams.
 */
package net.protyposis.android.mediaplayer;

import android.content.Context;
import android.media.PlaybackParams;
import android.util.AttributeSet;

/**
 * Wraps the platform player in a MediaPlayer when it is prepared, then hooks seek-complete and
 * buffering listeners, applies the stored speed and calls the prepared listener. Until
 * preparation, and after setVideoSource, the other handlers get a null player and seekTo reports
 * no seek.
 */
public class VideoView extends android.widget.VideoView {
    private MediaPlayer player;
    private float playbackSpeed = 1f;
    private MediaPlayer.OnPreparedListener preparedListener;
    private MediaPlayer.OnSeekListener seekListener;
    private MediaPlayer.OnSeekCompleteListener seekCompleteListener;
    private MediaPlayer.OnBufferingUpdateListener bufferingUpdateListener;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnPreparedListener(mp -> {
            player = new MediaPlayer(mp);
            if (seekCompleteListener != null) {
                mp.setOnSeekCompleteListener(m -> seekCompleteListener.onSeekComplete(player));
            }
            if (bufferingUpdateListener != null) {
                mp.setOnBufferingUpdateListener((m, percent) -> bufferingUpdateListener.onBufferingUpdate(player, percent));
            }
            applyPlaybackSpeed();
            if (preparedListener != null) {
                preparedListener.onPrepared(player);
            }
        });
    }

    public void setVideoSource(MediaSource source) {
        player = null;
        setVideoURI(source.getUri());
    }

    public void setPlaybackSpeed(float speed) {
        playbackSpeed = speed;
        applyPlaybackSpeed();
    }

    private void applyPlaybackSpeed() {
        if (player != null) {
            player.player.setPlaybackParams(new PlaybackParams().setSpeed(playbackSpeed));
        }
    }

    @Override
    public void seekTo(int msec) {
        super.seekTo(msec);
        if (seekListener != null && player != null) {
            seekListener.onSeek(player);
        }
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        super.setOnCompletionListener(mp -> listener.onCompletion(player));
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        super.setOnErrorListener((mp, what, extra) -> listener.onError(player, what, extra));
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        super.setOnInfoListener((mp, what, extra) -> listener.onInfo(player, what, extra));
    }

    public void setOnSeekListener(MediaPlayer.OnSeekListener listener) {
        seekListener = listener;
    }

    public void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener listener) {
        bufferingUpdateListener = listener;
    }
}
