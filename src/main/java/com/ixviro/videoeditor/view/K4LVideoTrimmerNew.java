/*
 * A video trimming screen that plays a video only between a start and an end time the user picks
 * with a two-thumb range bar. A self-reposting handler message sends the play position to a list
 * of progress callbacks about every 10 ms while the video plays. Playback pauses once the position
 * reaches endTime, and the next play starts again from startTime. The range thumbs, the progress
 * seek bar and the two ProgressBarViews are all kept in step with startTime and endTime. Call
 * setMaxDuration before the video is prepared, because onVideoPrepared reads maxDuration once to
 * choose the first range.
 */
package com.ixviro.videoeditor.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Shader;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.sytenix.magicvdoedit.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import web.api.ApiClient;
import app.trimmer.core.callbacks.OnK4LVideoListener;
import app.trimmer.core.callbacks.ProgressCallback;
import app.trimmer.core.callbacks.TrimmerHost;
import editor.trimmer.listeners.PlaybackErrorListener;
import editor.trimmer.listeners.SecondaryPlaybackErrorListener;
import editor.trimmer.listeners.TrimmerCompletionListener;
import editor.trimmer.listeners.TrimmerPauseClickListener;
import editor.trimmer.listeners.TrimmerPreparedListener;
import editor.trimmer.listeners.TrimmerProgressListener;
import editor.trimmer.listeners.TrimmerTapListener;
import editor.trimmer.listeners.TrimmerTouchListener;
import editor.trimmer.listeners.TrimmerTrimClickListener;
import editor.trimmer.listeners.RangeSeekListener;
import editor.trimmer.listeners.TrimmerSeekBarListener;
import editor.utils.EditorHelper;

public class K4LVideoTrimmerNew extends FrameLayout {

    // Message "what" used to schedule progress updates
    private static final int SHOW_PROGRESS = 2;

    /**
     * Drives the progress loop; calling removeMessages(SHOW_PROGRESS) on it cancels the pending
     * tick and ends the loop.
     */
    public final ProgressHandler handler = new ProgressHandler(this);

    /**
     * Trim bounds in milliseconds of video time. They are static, so every instance of this view
     * shares them.
     */
    public static int startTime;
    public static int endTime;

    /**
     * Stays 0 until the first onVideoPrepared call and is 1 afterwards, so the initial range is
     * set up only once.
     */
    public int initState;

    /**
     * Duration in milliseconds read from the VideoView, or 0 before preparation; updateProgressUi
     * returns early on 0 so the percent division cannot divide by zero.
     */
    public int videoDuration = 0;

    /**
     * Order matters: updateProgressUi(false) updates only index 1, which is startProgressBar.
     */
    public List<ProgressCallback> listeners;

    public int videoWidth;
    public int trackCount;

    /**
     * Longest initial selection in milliseconds; a video at least this long gets a centred range
     * of this length.
     */
    public int maxDuration;
    /**
     * Set to endTime - startTime when a thumb moves, and to the full duration on first
     * preparation.
     */
    public int selectedDuration = 0;

    public RelativeLayout surfaceLayout;
    public VideoView videoView;
    /**
     * Starts as an unprepared player and is replaced by the prepared player in onVideoPrepared;
     * setTimeVideo restarts playback through it.
     */
    public MediaPlayer mediaPlayer;
    public TextView endTimeText;

    public ImageView playButton;

    public SeekBar progressSeekBar;

    public TrimmerHost onTrimListener;
    public OnK4LVideoListener onVideoListener;

    public Context context;

    public Uri videoUri;

    /**
     * File length, read from the URI path only while it is still 0.
     */
    public long videoFileSize;

    public int videoHeight;

    public String destinationPath;

    /**
     * When true, the next play seeks to startTime first; it is set once playback reaches endTime.
     */
    public boolean seekToStart = true;

    public ProgressBarView startProgressBar;
    public ProgressBarView endProgressBar;
    public RangeSeekBarView rangeSeekBar;
    public TextView startTimeText;
    public TimeLineView timeLineView;

    /**
     * The weak reference lets the trimmer be garbage-collected while a tick is still queued; such
     * a tick then does nothing.
     */
    public static class ProgressHandler extends Handler {

        public final WeakReference<K4LVideoTrimmerNew> viewRef;

        public ProgressHandler(K4LVideoTrimmerNew view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            K4LVideoTrimmerNew view = viewRef.get();
            // Ends the loop without reposting once the view is gone.
            if (view == null || view.videoView == null) return;
            view.updateProgressUi(true);
            if (view.videoView.isPlaying()) {
                // Reposts itself every 10 ms while the video plays. The loop ends on the first tick
                // after playback stops, or when a pause removes the pending tick.
                sendEmptyMessageDelayed(SHOW_PROGRESS, 10);
            }
        }
    }

    /**
     * Inflates the layout, applies a gradient shader to the title text, looks up the child views
     * and registers the click, touch, playback and range listeners.
     */
    public K4LVideoTrimmerNew(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        LayoutInflater.from(context).inflate(R.layout.view_time_line, this, true);

        this.context = context;

        TextView txt=(TextView)findViewById(R.id.textTitle);
        Paint paint = txt.getPaint();

        Shader textShader = EditorHelper.getInstance().createTextGradient(txt);

        paint.setShader(textShader);

        RelativeLayout bottomlayout=(RelativeLayout) findViewById(R.id.bottomlayout);

        progressSeekBar=(SeekBar)findViewById(R.id.handlerTop);
        startProgressBar = (ProgressBarView) findViewById(R.id.timeVideoView);
        endProgressBar = (ProgressBarView) findViewById(R.id.timeVideoView1);
        rangeSeekBar=(RangeSeekBarView)findViewById(R.id.timeLineBar);

        surfaceLayout = (RelativeLayout) findViewById(R.id.layout_surface_view);

        videoView = (VideoView)findViewById(R.id.video_loader2);
        videoView.setVisibility(View.VISIBLE);
        playButton = (ImageView) findViewById(R.id.icon_video_play_trim);
        startTimeText = (TextView) findViewById(R.id.txtstartTime);
        endTimeText = (TextView) findViewById(R.id.txtendTime);
        TextView runningTimeText = (TextView) findViewById(R.id.txtrunningTime);
        timeLineView=(TimeLineView)findViewById(R.id.timeLineView);

        mediaPlayer = new MediaPlayer();

        listeners = new ArrayList<>();
        // Every progress tick goes to these three callbacks in this order.
        listeners.add( new TrimmerProgressListener(this) );
        listeners.add( startProgressBar );
        listeners.add( endProgressBar );

        final View backButton = findViewById(R.id.imageBack);
        backButton.setOnClickListener(new TrimmerPauseClickListener(this));

        final View trimButton = findViewById(R.id.imageNext);
        trimButton.setOnClickListener(new TrimmerTrimClickListener(this));

        videoView.setOnErrorListener(new PlaybackErrorListener(this));

        GestureDetector gestureDetector = new GestureDetector(getContext(), new TrimmerTapListener(this));

        videoView.setOnErrorListener(new SecondaryPlaybackErrorListener(this));

        videoView.setOnTouchListener(new TrimmerTouchListener(this, gestureDetector));

        // The range thumbs report to RangeSeekListener and to both progress bars, which redraw
        // their range rectangles.
        rangeSeekBar.addOnRangeSeekBarListener(new RangeSeekListener(this) );
        rangeSeekBar.addOnRangeSeekBarListener(startProgressBar);
        rangeSeekBar.addOnRangeSeekBarListener(endProgressBar);

        progressSeekBar.setOnSeekBarChangeListener(new TrimmerSeekBarListener(this));
        videoView.setOnPreparedListener(new TrimmerPreparedListener(this));
        videoView.setOnCompletionListener(new TrimmerCompletionListener(this));

        // The first thumb's width is the horizontal inset used on both sides of the
        // timeline and the progress views.
        int rangemarginleft=rangeSeekBar.getThumbs().get(0).width;

        RelativeLayout.LayoutParams seekBarParams = (RelativeLayout.LayoutParams)progressSeekBar.getLayoutParams();
        // Each margin is the range thumb width minus half the seek bar thumb width. For example,
        // widths of 30 and 20 give 20 px on each side.
        seekBarParams.setMargins(rangemarginleft-(int)(progressSeekBar.getThumb().getMinimumWidth()/2), 0, rangemarginleft-(int)(progressSeekBar.getThumb().getMinimumWidth()/2), 0);
        progressSeekBar.setLayoutParams(seekBarParams);

        RelativeLayout.LayoutParams timeLineParams = (RelativeLayout.LayoutParams)timeLineView.getLayoutParams();
        // The timeline and both progress bars use the full thumb width as their inset, so a given
        // percent falls at the same x in each.
        timeLineParams.setMargins(rangemarginleft, 0, rangemarginleft, 0);
        timeLineView.setLayoutParams(timeLineParams);

        RelativeLayout.LayoutParams startBarParams = (RelativeLayout.LayoutParams)startProgressBar.getLayoutParams();
        startBarParams.setMargins(rangemarginleft, 0, rangemarginleft, 0);
        startProgressBar.setLayoutParams(startBarParams);

        RelativeLayout.LayoutParams endBarParams = (RelativeLayout.LayoutParams)endProgressBar.getLayoutParams();
        endBarParams.setMargins(rangemarginleft, 0, rangemarginleft, 0);
        endProgressBar.setLayoutParams(endBarParams);
    }


    /**
     * Lazily falls back to the app's external cache directory, ending in a separator, when no
     * custom path has been set.
     */
    private String getDestinationPath() {
        if (destinationPath == null) {
            destinationPath = context.getExternalCacheDir().getPath() + File.separator;
            Log.d(K4LVideoTrimmerNew.class.getSimpleName(), "Using default path " + destinationPath);
        }
        return destinationPath;
    }

    /**
     * Reads the current position and sends the position, the duration and an integer percent to
     * the callbacks. For example, 1500 of 6000 ms gives 25. all=false updates only
     * startProgressBar.
     */
    public void updateProgressUi( boolean all ) {

        if (videoDuration == 0) {
            return;
        }
        int position = videoView.getCurrentPosition();
        if ( all )
        {
            for (ProgressCallback item : listeners) {
                item.updateProgress(position, videoDuration, position * 100 / videoDuration);
            }
        }
        else
        {
            ProgressCallback item = listeners.get( 1 );
            item.updateProgress(position, videoDuration, position * 100 / videoDuration);
        }
    }

    /**
     * Pausing removes the queued tick, so the progress loop stops together with the video.
     */
    public void togglePlayback() {
        if (videoView.isPlaying()) {
            handler.removeMessages(SHOW_PROGRESS);
            videoView.pause();
            playButton.setVisibility(View.VISIBLE);
        } else {
            if( seekToStart )
            {
                seekToStart = false;
                videoView.seekTo(startTime);
            }
            playButton.setVisibility(View.GONE);
            // The tick is queued and handled after this method returns, by which time start() has
            // been called, so handleMessage sees the video playing and keeps the loop going.
            handler.sendEmptyMessage(SHOW_PROGRESS);
            videoView.start();
        }

    }

    /**
     * newProgress is in thousandths of the duration, for example 250 of 60000 ms gives 15000 ms;
     * the long cast keeps the product from overflowing int. Only user changes are clamped to
     * [startTime, endTime], and the seek bar is pushed back to the bound it crossed.
     */
    public void applyRangeProgress( int newProgress, boolean byUser )
    {
        int positon = (int) (((long) videoDuration * newProgress) / 1000);

        if( byUser )
        {
            if( positon < startTime )
            {
                setProgressBarPosition( startTime );
                positon = startTime;
            }
            else
            {
                if( positon > endTime )
                {
                    setProgressBarPosition( endTime );
                    positon = endTime;
                }
            }

            setTimeVideo(positon);
        }
    }

    /**
     * Pauses and stops the tick loop, then seeks the video to the seek bar's per-mille position
     * and updates only startProgressBar; this seek is not clamped to the trim range.
     */
    public void onProgressSeek( SeekBar seekBar )
    {
        handler.removeMessages(SHOW_PROGRESS);
        videoView.pause();
        playButton.setVisibility(View.VISIBLE);

        int currentProgress = seekBar.getProgress();
        int mVideoProgressDuration = (int) ((long) currentProgress * videoDuration / 1000);
        videoView.seekTo(mVideoProgressDuration);
        setTimeVideo(mVideoProgressDuration);
        updateProgressUi(false);
    }

    /**
     * value is a percent of the duration, for example 25 on a 60000 ms video gives 15000 ms.
     * Moving thumb 0 also seeks the video so its frame shows; any index other than 0 or 1 only
     * refreshes the labels and the selected length.
     */
    public void onRangeThumbMoved(int index, float value) {

        if( index == 0 )
        {
            startTime = (int) ((float) videoDuration * value / 100);
            videoView.seekTo(startTime);
        }
        else
        if( index == 1 )
        {
            endTime = (int) ((float) videoDuration * value / 100);
        }

        setProgressBarPosition(startTime);
        updateTimeLabels();

        selectedDuration = endTime - startTime;
        playButton.setVisibility(View.GONE);
    }

    public void startPlayback() {

        // Clearing the pending tick first keeps two repost chains from running side by side.
        handler.removeMessages(SHOW_PROGRESS);

        if( seekToStart )
        {
            seekToStart = false;
            videoView.seekTo(startTime);
        }

        handler.sendEmptyMessage(SHOW_PROGRESS);
        videoView.start();
        playButton.setVisibility(View.GONE);
    }


    /**
     * Fits the video inside the surface layout while keeping its aspect ratio, sets up the first
     * range once, then starts playback.
     */
    public void onVideoPrepared(MediaPlayer mp) {
        mediaPlayer = mp;

        float videoWidth = mp.getVideoWidth();
        float videoHeight = mp.getVideoHeight();
        float wh = videoWidth/videoHeight;

        int width = surfaceLayout.getWidth();
        int height = surfaceLayout.getHeight();

        float r_layout = (float)width/(float)height;

        ViewGroup.LayoutParams lp = videoView.getLayoutParams();

        // A wider-than-layout video fills the width: 1920x1080 in a 1000x1000 layout becomes
        // 1000x562. Otherwise the height is filled: 720x1280 becomes 562x1000.
        if( wh > r_layout )
        {
            lp.width = width;
            lp.height = (int)(width/wh);
        }
        else
        {
            lp.width = (int)(wh*height);
            lp.height = height;
        }
        videoView.setLayoutParams(lp);

        videoDuration = videoView.getDuration();

        if( initState == 0 )
        {
            initState = 1;

            // Centres a maxDuration window: 60000 ms with a maximum of 20000 gives 20000..40000
            // and thumbs at 33 and 66 after integer division. With maxDuration left at 0, both
            // ends fall on the midpoint.
            if( videoDuration >= maxDuration ) {
                int center = videoDuration/2;
                int half = maxDuration/2;

                startTime = center - half;
                endTime = center + half;

                rangeSeekBar.setThumbValue( 0,startTime*100/videoDuration );
                rangeSeekBar.setThumbValue( 1,endTime*100/videoDuration );

            }
            else
            {
                startTime = 0;
                endTime = videoDuration;
            }

            setProgressBarPosition(startTime);
            videoView.seekTo(startTime);

            selectedDuration = videoDuration;
            // Records the pixel distance between the two thumbs as they stand after the first
            // setup.
            rangeSeekBar.maxWidth = rangeSeekBar.thumbs.get( 1 ).pos - rangeSeekBar.thumbs.get( 0 ).pos;


            // Sends the thumb values to the range listeners so the progress bars build their
            // range rectangle before any seek happens.
            rangeSeekBar.notifyRangeCreate(rangeSeekBar,0, rangeSeekBar.thumbs.get(0).value);
            rangeSeekBar.notifyRangeCreate( rangeSeekBar,1, rangeSeekBar.thumbs.get(1).value);
        }




        updateTimeLabels();
        // Runs the end-label check against position 0.
        setTimeVideo(0);

        if (onVideoListener != null)
            onVideoListener.onVideoPrepared();
        handler.sendEmptyMessage(SHOW_PROGRESS);
        videoView.start();
        playButton.setVisibility(View.GONE);
    }

    /**
     * At or past endTime it pauses, stops the ticks and flags the next play to restart from
     * startTime; earlier positions move the seek bar and run the end-label check.
     */
    public void onPlaybackPosition(int currentPosition) {

        if( videoView == null )
            return;

        if( currentPosition >= endTime )
        {
            handler.removeMessages(SHOW_PROGRESS);
            videoView.pause();
            playButton.setVisibility(View.VISIBLE);
            seekToStart = true;
        }
        else
        {
            if( progressSeekBar != null )
            {
                setProgressBarPosition(currentPosition);
            }

            setTimeVideo(currentPosition);
        }
    }

    /**
     * Converts milliseconds to the seek bar's 0..1000 scale, for example 15000 of 60000 gives 250;
     * it does nothing until the duration is known.
     */
    private void setProgressBarPosition(int position) {

        if (videoDuration > 0)
        {
            long pos = 1000L * position / videoDuration;
            progressSeekBar.setProgress((int) pos);
        }
    }

    /**
     * Restarts the prepared player from startTime when the position formats to the same text as
     * the end label. The string must be built exactly as in updateTimeLabels, including the
     * trailing space, or it never matches. Exceptions, such as a player in the wrong state, are
     * printed and swallowed.
     */
    private void setTimeVideo(int position) {

        try
        {
            if( endTimeText.getText().toString().equals( String.format("%s %s", ApiClient.formatTime(position), "") ) ) {
                playButton.setVisibility(View.VISIBLE);
                mediaPlayer.pause();
                mediaPlayer.seekTo(startTime);
                mediaPlayer.start();
                playButton.setVisibility(View.GONE);
            }

        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Updates the Time Label to display the updated trim time
     */
    public final void updateTimeLabels() {
        startTimeText.setText(String.format("%s %s",ApiClient.formatTime(startTime), ""));
        endTimeText.setText(String.format("%s %s",ApiClient.formatTime(endTime), ""));
    }

    /**
     * Sets a {@link OnK4LVideoListener}
     *
     * @param onVideoListener notified once the video is prepared
     */
    public void setOnK4LVideoListener(OnK4LVideoListener onVideoListener) {
        this.onVideoListener = onVideoListener;
    }

    /**
     * Set a {@link TrimmerHost}
     *
     * @param onTrimVideoListener listener triming the video being edited
     */
    public void setOnTrimVideoListener(TrimmerHost onTrimVideoListener) {
        onTrimListener = onTrimVideoListener;
    }

    /**
     * Set the maximum duration of the trimmed video.
     *
     * @param maxDuration the maximum duration of the trimmed video
     */
    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setTotalDuration(int maxTotalDuration) {

    }

    /**
     * Set the uri of the video.
     *
     * @param videoURI of the video
     */
    public void setVideoURI(final Uri videoURI) {
        // File.length gives 0 when the path is not an existing file, so a non-file URI leaves the
        // size at 0 and it is read again on the next call.
        videoUri = videoURI;
        if (videoFileSize == 0) {
            File file = new File(videoUri.getPath());
            videoFileSize = file.length();
        }
        videoView.setVideoURI(videoUri);
        videoView.requestFocus();
        // Also hands the URI to the timeline view.
        timeLineView.setVideo(videoUri);
    }

    public void setDestinationPath(String path)
    {
        destinationPath = path;
        Log.d(K4LVideoTrimmerNew.class.getSimpleName(), "Setting custom path " + destinationPath);
    }

}
