/*
 * Lets the user pick a start and end point on an audio track's waveform, preview that range, and
 * pass it on to a save step. onCreate reads the "path", "name" and "VideoPath" extras, wires the
 * views and ad slots, and starts a prepare thread and a load thread. When loading succeeds,
 * onSoundFileLoaded gives the waveform its data and selects a default range; after that, playFrom
 * can play a byte subset of the file. Selection bounds, scroll offsets and the playback cursor are
 * shared int fields in waveform pixels. updateDisplay turns them into marker positions, scroll
 * easing and labels, while updateRunnable refreshes two time labels every 100 ms.
 */
package com.ixviro.videoeditor.Activity;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Shader;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixviro.videoeditor.Music.MarkerViewCutter;
import com.ixviro.videoeditor.Music.WaveformView;
import com.sytenix.magicvdoedit.R;
import com.sytenix.magicvdoedit.sdownloader.interfac.NativeAdListener;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.nativeview.AdManager;
import app.helpers.ShapeHelper;
import app.editor.main.audio.SoundFile;
import app.ui.callbacks.MusicTrimErrorDialogListener;
import app.ui.callbacks.MusicTrimLoadCancelListener;
import app.ui.callbacks.MusicTrimCloseListener;
import app.ui.callbacks.MusicTrimBackClickListener;
import app.editor.main.listeners.MusicTrimLoadThread;
import app.editor.main.listeners.MusicTrimPrepareThread;
import app.ui.callbacks.MusicTrimProgressListener;
import app.ui.callbacks.MusicTrimSaveListener;
import app.ui.callbacks.MusicTrimNoOpCloseListener;
import app.editor.main.media.SongMetadata;
import editor.utils.EditorHelper;

/**
 * Acts as listener for both markers and the waveform; fields named with Pixel or Offset hold
 * waveform pixel positions, and fields ending in Ms hold milliseconds.
 */
public class MusicTrimActivity extends AppCompatActivity implements MarkerViewCutter.MarkerListener, WaveformView.WaveformListener {

    public static final int ZERO = 0;
    public static int currentMode;

    /**
     * Wall-clock time taken near the end of onCreate, just before loading starts.
     */
    public long startTimeMs;
    public ImageView backButton;
    public ImageView nextButton;
    public ProgressBar nextProgressBar;
    public Context context;
    /**
     * Still null when onCreate ends; onSoundFileLoaded hands it to the waveform, and playFrom uses
     * it to turn frame numbers into byte offsets in the file.
     */
    public SoundFile soundFile;
    /**
     * onCreate only builds this dialog: full screen, not cancelable, with a native ad slot and
     * progress views reset to 0%.
     */
    public Dialog downloadDialog;
    public ProgressBar downloadProgressBar;
    public TextView downloadPercentView;
    public TextView downloadEndView;
    public TextView cancelView;
    public TextView downloadTitleView;
    public File audioFile;
    public String videoPath = "";
    public AdManager adLoader = null;
    public final void doNothing() {
    }

    /**
     * Track time at which the player's data source begins: playStartMs after a byte subset loads,
     * otherwise 0, so player position plus this value gives the position in the whole track.
     */
    public int playOffsetMs;
    public ProgressDialog progressDialog;
    /**
     * False until onSoundFileLoaded runs; until then playFrom does not load a byte subset into the
     * player.
     */
    public boolean soundFileReady;
    public String audioPath;
    public String sourcePath;
    /**
     * Selection start in waveform pixels; endPixel is the selection end, and resetRange caps it at
     * maxOffset.
     */
    public int startPixel;

    public int endPixel;
    public Handler handler;
    public WaveformView waveformView;
    public MarkerViewCutter startMarker;
    public MarkerViewCutter endMarker;
    public TextView endTimeView;
    public boolean startMarkerVisible;
    public boolean endMarkerVisible;
    /**
     * Set to -1 so the first run of updateRunnable always differs from the bounds and refreshes
     * both labels.
     */
    public int lastStartPixel;
    public int lastEndPixel;
    public float density;
    /**
     * Half of this value is subtracted when centring a pixel on screen and when capping offsets
     * below maxOffset.
     */
    public int markerSize;
    public int startMarkerInset;
    public int endMarkerInset;
    public int markerTopMargin;
    public int markerBottomMargin;
    /**
     * Waveform length in pixels at the current zoom level; it is the upper bound for clampPixel
     * and for every scroll offset.
     */
    public int maxOffset;
    /**
     * Pixel of the waveform shown at the left edge; updateDisplay moves it toward targetOffset a
     * step at a time.
     */
    public int currentOffset;
    public int targetOffset;
    public boolean dragging;
    public boolean keyDown;
    public float dragStartX;
    public int dragStartOffset;
    public int touchStartPixel;
    public int touchEndPixel;
    /**
     * Fling speed that updateDisplay turns into scrolling and decays by 80 per call until it
     * reaches 0.
     */
    public int scrollVelocity;
    public boolean autoScroll;
    public boolean isPlaying;
    public MediaPlayer mediaPlayer;
    /**
     * Playback window in track milliseconds set by playFrom; the rewind and forward buttons keep
     * seeks inside it.
     */
    public int playStartMs;
    public int playEndMs;
    public TextView titleView;
    public SeekBar seekBar;
    public TextView totalTimeView;
    public TextView audioNameView;
    public String audioTitle;
    public String audioArtist;
    public String filename;
    public File file;
    public AppCompatActivity selfActivity = this;

    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_music_trim);
        this.context = this;
        this.adLoader = new AdManager();
        Intent intent = getIntent();
        // getExtras must return a bundle here; "path" is the audio file and "name" is only
        // displayed.
        String audioSource = intent.getExtras().getString("path");
        String audioName = intent.getExtras().getString("name");
        this.videoPath = intent.getExtras().getString("VideoPath");
        // An empty or absent video path skips this; if the duration metadata is missing or not a
        // number, the exception is printed and videoDurationMs stays 0.
        if (videoPath != null && !videoPath.equals("")) {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(videoPath);
                String durationStr = mediaMetadataRetriever
                        .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

                videoDurationMs = Integer.parseInt(durationStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Builds the full-screen wait dialog and fills its native ad slot.
        downloadDialog = new Dialog(this);
        downloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        downloadDialog.setContentView(R.layout.dialog_download);
        downloadDialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        ShapeHelper.setWindowBackground(Color.TRANSPARENT, downloadDialog.getWindow());
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.setCancelable(false);
        FrameLayout banner_container = (FrameLayout) downloadDialog.findViewById(R.id.banner_container);
        ImageView imageView = (ImageView) downloadDialog.findViewById(R.id.Image_overViewOne);
        AdManager adManager = new AdManager();
        // Ad unit ids are read from this preferences file only when the installer package is one
        // of the two listed; for any other installer, or none, null is passed as the id.
        SharedPreferences sharedPref = getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE);
        sharedPref.edit();
        List<String> accept_packages = new ArrayList<String>(Arrays.asList("com.android.vending",
                "com.google.android.feedback"));
        PackageManager pm = getPackageManager();
        String src = pm.getInstallerPackageName(getPackageName());
        String nadId;
        boolean installfromplay = false;
        if (src != null) {
            installfromplay = accept_packages.contains(src);
        }
        nadId = installfromplay ? sharedPref.getString("nadId", null) : null;
        // Both callbacks are empty, so the outcome of the ad load changes nothing on screen.
        adManager.loadNativeAd(this, nadId, banner_container, true, 11, imageView, new NativeAdListener() {
            @Override
            public void setNativeSuccess() {

            }

            @Override
            public void setNativeFailed() {

            }
        });
        downloadPercentView = (TextView) downloadDialog.findViewById(R.id.textProgress);
        downloadProgressBar = (ProgressBar) downloadDialog.findViewById(R.id.progressBarDownload);
        downloadEndView = (TextView) downloadDialog.findViewById(R.id.textProgressEnd);
        cancelView = (TextView) downloadDialog.findViewById(R.id.textCancel);
        cancelView.setVisibility(View.GONE);
        downloadTitleView = (TextView) downloadDialog.findViewById(R.id.textTitle);
        downloadTitleView.setText("Please Wait....");
        downloadPercentView.setText("0%");
        downloadEndView.setText("0/100");
        downloadProgressBar.setProgress(0);
        backButton = (ImageView) findViewById(R.id.imageBack);
        titleView = (TextView) findViewById(R.id.textTitle);


        // The title text is painted with a gradient shader instead of a flat colour.
        Shader textShader = EditorHelper.getInstance().createTextGradient(titleView);
        titleView.getPaint().setShader(textShader);

        audioNameView = (TextView) findViewById(R.id.txt_audioname);
        totalTimeView = (TextView) findViewById(R.id.txtTotal);
        audioNameView.setText(audioName);
        seekBar = (SeekBar) findViewById(R.id.seekbar_music);
        seekBar.setProgress(0);
        nextButton = (ImageView) findViewById(R.id.imageNext);
        nextProgressBar = (ProgressBar) findViewById(R.id.progressBarNext);
        nextButton.setOnClickListener(new MusicTrimSaveListener(this));
        // The back image gets a click listener again a few lines below; a view holds one click
        // listener, so MusicTrimCloseListener is the one that runs.
        backButton.setOnClickListener(new MusicTrimBackClickListener(this));
        this.mediaPlayer = null;
        this.isPlaying = false;
        this.soundFile = null;
        this.autoScroll = false;

        // The handler lives on the main thread; updateRunnable re-posts itself every 100 ms until
        // onDestroy removes it.
        handler = new Handler();
        handler.postDelayed(updateRunnable, 100);
        ((ImageView) findViewById(R.id.imageBack)).setOnClickListener(
                new MusicTrimCloseListener(this));


        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Marker insets are one dp and the vertical margins ten dp, so density 2.0 gives insets of
        // 2 px and margins of 20 px.
        density = metrics.density;
        startMarkerInset = (int) density;
        endMarkerInset = (int) density;
        markerTopMargin = (int) (10 * density);
        markerBottomMargin = (int) (10 * density);
        startTimeView = (TextView) findViewById(R.id.starttext);
        // Typing in the start label moves a selection bound through timeTextWatcher.
        startTimeView.addTextChangedListener(this.timeTextWatcher);
        endTimeView = (TextView) findViewById(R.id.endtext);
        playButton = (ImageView) findViewById(R.id.play);
        playButton.setOnClickListener(playClickListener);
        rewindButton = (ImageView) findViewById(R.id.rew);
        rewindButton.setOnClickListener(rewindClickListener);
        forwardButton = (ImageView) findViewById(R.id.ffwd);
        forwardButton.setOnClickListener(forwardClickListener);
        // Needs playButton, which was assigned just above.
        updatePlayButton();
        waveformView = (WaveformView) findViewById(R.id.waveform);
        waveformView.setListener(this);
        maxOffset = 0;
        lastStartPixel = -1;
        lastEndPixel = -1;
        if (this.soundFile != null) {
            waveformView.setSoundFile(this.soundFile);
            waveformView.recomputeHeights(this.density);
            maxOffset = waveformView.lenByZoomLevel[waveformView.zoomLevel];
        }
        startMarker = (MarkerViewCutter) findViewById(R.id.startmarker);
        startMarker.setListener(this);
        startMarker.setAlpha(255);
        startMarker.setFocusable(true);
        startMarker.setFocusableInTouchMode(true);
        startMarkerVisible = true;
        endMarker = (MarkerViewCutter) findViewById(R.id.endmarker);
        endMarker.setListener(this);
        endMarker.setAlpha(255);
        endMarker.setFocusable(true);
        endMarker.setFocusableInTouchMode(true);
        endMarkerVisible = true;
        // The waveform is not initialized yet, so the time formatters return empty text on this
        // pass.
        updateDisplay();
        sourcePath = audioSource;
        playFrom(-1);
        audioPath = audioSource;
        audioFile = new File(audioPath);
        // Title caption is the artist alone, or "artist - title" when a title exists; for example,
        // artist "A" and title "B" give "A - B".
        SongMetadata metaData = new SongMetadata(this, audioPath);
        audioArtist = metaData.artist;
        audioTitle = metaData.title;
        String caption = audioArtist;
        if (audioTitle != null && audioTitle.length() > 0)
            caption = audioArtist + " - " + audioTitle;
        setTitle(caption);
        startTimeMs = System.currentTimeMillis();
        isActive = true;
        // Canceling this dialog during loading is handled by MusicTrimLoadCancelListener.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle(R.string.progress_dialog_loading);
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new MusicTrimLoadCancelListener(this));
        progressDialog.show();
        // Both threads receive this activity, and the load thread also receives the progress
        // listener; soundFileReady is cleared before they start so that playFrom cannot use a
        // half-loaded file.
        final MusicTrimProgressListener listener = new MusicTrimProgressListener(this);
        this.soundFileReady = false;
        new MusicTrimPrepareThread(this).start();
        new MusicTrimLoadThread(this, listener).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Puts the next button back and hides its spinner, the same reset handleSaveError
        // performs.
        nextButton.setVisibility(View.VISIBLE);
        nextProgressBar.setVisibility(View.INVISIBLE);
        SharedPreferences sharedPref = getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE);
        sharedPref.edit();
        List<String> accept_packages = new ArrayList<String>(Arrays.asList("com.android.vending",
                "com.google.android.feedback"));
        String src = getPackageManager().getInstallerPackageName(getPackageName());
        boolean installfromplay = false;
        if (src != null) {
            installfromplay = accept_packages.contains(src);
        }
        // The banner id follows the same installer check as the native ad in onCreate.
        String bannerId = installfromplay ? sharedPref.getString("banner", null) : null;
        adLoader.loadBanner(this, MusicTrimNoOpCloseListener.instance, bannerId, (LinearLayout) findViewById(R.id.banner_container), ((ImageView) findViewById(R.id.Image_overlayadview)));
        try {
            // Ad preloading failures are swallowed so that resuming the screen cannot fail.
            AdManager.preloadAd(this);
        } catch (Exception e) {
            // ad refresh failures are ignored
        }
    }


    /**
     * Each run refreshes a label only when its bound changed since the last run and the label
     * lacks focus, so text the user is typing is not overwritten; the total label gets the
     * difference endPixel - startPixel passed through formatTimeAt.
     */
    public Runnable updateRunnable = new Runnable() {
        public void run() {
            if (startPixel != lastStartPixel &&
                    !startTimeView.hasFocus()) {

                startTimeView.setText("00:00");
                lastStartPixel = startPixel;
            }

            if (endPixel != lastEndPixel &&
                    !totalTimeView.hasFocus()) {

                int pos = endPixel - startPixel;
                totalTimeView.setText(formatTimeAt(pos));
                lastEndPixel = endPixel;
            }

            handler.postDelayed(updateRunnable, 100);
        }
    };


    public int videoDurationMs;
    public long lastUpdateMs;

    /**
     * Synchronized with stopPlayback and playFrom; any exception in the body is printed rather
     * than thrown, so a bad frame leaves the previous layout in place.
     */
    public final synchronized void updateDisplay() {
        try {
            if (isPlaying) {
                // Track position is the player position plus playOffsetMs; the seek bar receives
                // milliseconds, while the start label shows the player's own seconds, which
                // exclude the offset.
                int now = mediaPlayer.getCurrentPosition() + playOffsetMs;
                int frames = waveformView.millisecsToPixels(now);
                seekBar.setProgress(now);
                int seconds = mediaPlayer.getCurrentPosition() / 1000;
                startTimeView.setText(formatTime(seconds));
                waveformView.setPlayback(frames);
                // Keeps the playback cursor centred by aiming the scroll at it.
                setTargetOffset(frames - markerSize / 2);
                // playEndMs holds milliseconds, the value set by pixelsToMillisecs in playFrom.
                if (now >= playEndMs) {
                    stopPlayback();
                }
            }

            if (!dragging) {
                // A fling moves velocity/30 pixels per call. For example, 500 moves 16 px and
                // becomes 420, then 340, 260, 180, 100 and 20; at 20 the move is 0 and the
                // velocity resets to 0.
                if (scrollVelocity != 0) {
                    int velocity = scrollVelocity / 30;
                    if (scrollVelocity > 80) {
                        scrollVelocity -= 80;
                    } else if (scrollVelocity < -80) {
                        scrollVelocity += 80;
                    } else {
                        scrollVelocity = 0;
                    }

                    currentOffset += velocity;
                    // Clamps the offset to 0..maxOffset - markerSize/2 and ends the fling at
                    // either edge; targetOffset follows so the easing branch does not pull back.
                    if (currentOffset + markerSize / 2 > maxOffset) {
                        currentOffset = maxOffset - markerSize / 2;
                        scrollVelocity = 0;
                    }
                    if (currentOffset < 0.0f) {
                        currentOffset = 0;
                        scrollVelocity = 0;
                    }
                    targetOffset = currentOffset;
                } else {
                    // Eases toward the target by a tenth of the distance when it is over 10 px,
                    // else by 1 px; integer division truncates, so 45 moves 4, 7 moves 1 and -25
                    // moves -2.
                    int toMove = targetOffset - currentOffset;
                    int roundingDelta = toMove;
                    if (toMove > 10) {
                        roundingDelta = toMove / 10;
                    } else if (toMove > 0) {
                        roundingDelta = 1;
                    } else if (toMove < -10) {
                        roundingDelta = toMove / 10;
                    } else if (toMove < 0) {
                        roundingDelta = -1;
                    }

                    currentOffset += roundingDelta;
                }
            }
            // The waveform reads selection and offset from these fields when it redraws after
            // invalidate.
            waveformView.selectionStart = startPixel;
            waveformView.selectionEnd = endPixel;
            waveformView.offset = currentOffset;
            waveformView.invalidate();

            // Accessibility text pairs each marker label with its time in seconds to two decimals.
            startMarker.setContentDescription(
                    getResources().getText(R.string.start_marker) + " " +
                            formatDecimalTime(startPixel));
            endMarker.setContentDescription(
                    getResources().getText(R.string.end_marker) + " " +
                            formatDecimalTime(endPixel));
            this.endTimeView.setText(formatTimeAt(endPixel));
            // Marker x on screen is its pixel minus the scroll offset; once the marker is a full
            // width off the left edge it is made transparent and pinned at 0.
            int startX = startPixel - currentOffset - startMarkerInset;
            if (startX + startMarker.getWidth() >= 0) {
                if (!startMarkerVisible) {
                    // Showing the marker again is posted rather than done inline, so it happens
                    // after this call returns.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            startMarkerVisible = true;
                            startMarker.setAlpha(1.0f);
                        }
                    }, 0);
                }
            } else {
                if (startMarkerVisible) {
                    startMarker.setAlpha(0.0f);
                    startMarkerVisible = false;
                }
                startX = 0;
            }

            // The end marker's width is subtracted so that its right edge, not its left, lines up
            // with endPixel.
            int endX = endPixel - currentOffset - endMarker.getWidth() + endMarkerInset;
            if (endX + endMarker.getWidth() >= 0) {
                if (!endMarkerVisible) {
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            endMarkerVisible = true;
                            endMarker.setAlpha(1.0f);
                        }
                    }, 0);
                }
            } else {
                if (endMarkerVisible) {
                    endMarker.setAlpha(0.0f);
                    endMarkerVisible = false;
                }
                endX = 0;
            }

            // Both markers get fixed 70×70 params; the start marker is moved 35 px left and the
            // end marker 35 px right of their computed x. The end marker sits at the bottom of the
            // waveform, and the negative right and bottom margins both use the start marker's
            // size.
            RelativeLayout.LayoutParams startParams = new RelativeLayout.LayoutParams(70, 70);
            startParams.setMargins(startX - 35, markerTopMargin, -startMarker.getWidth(), -startMarker.getHeight());
            startMarker.setLayoutParams(startParams);

            RelativeLayout.LayoutParams endParams = new RelativeLayout.LayoutParams(70, 70);
            endParams.setMargins(endX + 35, waveformView.getMeasuredHeight() -
                    endMarker.getHeight() -
                    markerBottomMargin, -startMarker.getWidth(), -startMarker.getHeight());
            endMarker.setLayoutParams(endParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rounds to hundredths: 3.456 s gives whole 3 and fraction 46, so "3.46"; 3.04 s gives "3.04";
     * 2.997 s rounds to 100, which carries to "3.00". The result is empty until the waveform is
     * initialized.
     */
    public final String formatDecimalTime(int pixelIndex) {
        String text = "";
        if (this.waveformView != null && this.waveformView.initialized) {
            double decimalTime = this.waveformView.pixelsToSeconds(pixelIndex);
            int wholeTime = (int) decimalTime;
            int frac = (int) (100.0 * (decimalTime - wholeTime) + 0.5);
            if (frac >= 100) {
                wholeTime++;
                frac -= 100;
                if (frac < 10) {
                    frac *= 10;
                }
            }
            text = frac < 10 ? wholeTime + ".0" + frac : wholeTime + "." + frac;
        }
        return text;
    }

    /**
     * Pauses rather than stops, so a later playFrom can reset and reload the player;
     * setPlayback(-1) passes -1 as the cursor position.
     */
    public final synchronized void stopPlayback() {
        if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.pause();
        }
        this.waveformView.setPlayback(-1);
        this.isPlaying = false;
        updatePlayButton();
    }

    /**
     * Text in the focused view is parsed as decimal seconds, so "12.5" becomes
     * secondsToPixels(12.5); text that is not yet a number leaves the bound unchanged.
     */
    public TextWatcher timeTextWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            if (startTimeView.hasFocus()) {
                try {
                    startPixel = waveformView.secondsToPixels(Double.parseDouble(startTimeView.getText().toString()));
                    updateDisplay();
                } catch (NumberFormatException e) {
                    // text is not a number of seconds yet
                }
            }
            if (totalTimeView.hasFocus()) {
                try {
                    endPixel = waveformView.secondsToPixels(Double.parseDouble(totalTimeView.getText().toString()));
                    updateDisplay();
                } catch (NumberFormatException e) {
                    // text is not a number of seconds yet
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        }
    };

    /**
     * Clears autoScroll, aims the scroll at the marker minus half a marker size, and redraws 100
     * ms later.
     */
    public void scrollToMarker(MarkerViewCutter marker) {
        this.autoScroll = false;
        if (marker == startMarker) {
            setTargetOffset(startPixel - markerSize / 2);
        } else {
            setTargetOffset(endPixel - markerSize / 2);
        }
        handler.postDelayed(new Runnable() {
            public void run() {
                updateDisplay();
            }
        }, 100);
    }

    /**
     * Works as a toggle: while playing, any call stops playback and ignores the argument.
     * Otherwise it needs a player and a location other than -1.
     */
    public synchronized void playFrom(int frameStartLocation) {

        if (this.isPlaying) {
            stopPlayback();
        } else if (this.mediaPlayer != null && frameStartLocation != -1) {
            try {
                this.playStartMs = this.waveformView.pixelsToMillisecs(frameStartLocation);
                // Chooses where playback stops. With a selection of 100..400 px, a start at 50
                // stops at pixel 100, a start at 500 plays to the end of the track (maxOffset),
                // and a start at 200 stops at 400.
                if (frameStartLocation < this.startPixel) {
                    this.playEndMs = this.waveformView.pixelsToMillisecs(this.startPixel);
                } else if (frameStartLocation > this.endPixel) {
                    this.playEndMs = this.waveformView.pixelsToMillisecs(maxOffset);
                } else {
                    this.playEndMs = this.waveformView.pixelsToMillisecs(this.endPixel);
                }
                this.playOffsetMs = 0;
                // Milliseconds become frames and then byte offsets; the subset is loaded only
                // after loading finished and both offsets are non-negative.
                int startFrame = this.waveformView.secondsToFrames(((double) this.playStartMs) * 0.001d);
                int endFrame = this.waveformView.secondsToFrames(((double) this.playEndMs) * 0.001d);
                int startByte = this.soundFile.frameToByteOffset(startFrame);
                int endByte = this.soundFile.frameToByteOffset(endFrame);
                if (this.soundFileReady && startByte >= 0 && endByte >= 0) {
                    try {
                        this.mediaPlayer.reset();
                        this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        FileInputStream subsetInputStream = new FileInputStream(audioFile.getAbsolutePath());
                        // Player time 0 is now startByte, which is why playOffsetMs becomes
                        // playStartMs; the stream can be closed once setDataSource returns.
                        this.mediaPlayer.setDataSource(subsetInputStream.getFD(), (long) startByte, (long) (endByte - startByte));
                        subsetInputStream.close();
                        this.mediaPlayer.prepare();
                        this.playOffsetMs = this.playStartMs;
                    } catch (Exception e) {
                        // Fallback: load the whole file with offset 0; the seek below then moves
                        // to playStartMs.
                        System.out.println("Exception trying to play file subset");
                        this.mediaPlayer.reset();
                        this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        this.mediaPlayer.setDataSource(audioFile.getAbsolutePath());
                        this.mediaPlayer.prepare();
                        this.playOffsetMs = 0;
                    }
                }
                // Reaching the end of the data source clears the playing state through
                // stopPlayback.
                this.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public synchronized void onCompletion(MediaPlayer player) {
                        stopPlayback();
                    }
                });
                Log.e("Ddasjkajd", " --- " + this.playStartMs);
                this.isPlaying = true;
                // A zero offset means the player holds the whole file, so it must seek to the
                // start time itself.
                if (this.playOffsetMs == 0) {
                    this.mediaPlayer.seekTo(this.playStartMs);
                }
                this.mediaPlayer.start();
                updateDisplay();
                updatePlayButton();
            } catch (Exception e) {
                // Any failure while preparing or starting shows the play error dialog.
                showError(e, R.string.play_error);
            }
        }
    }

    public boolean isActive;

    @Override
    public void onDestroy() {
        // isActive is cleared first, and then the dialog, the player and the repeating runnable
        // are released.
        this.isActive = false;
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
        if (this.mediaPlayer != null) {
            if (this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.stop();
            }
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        handler.removeCallbacks(updateRunnable);
        super.onDestroy();
    }

    /** The song is read: the waveform shows it with the first 15 seconds (at most) selected. */
    public void onSoundFileLoaded() {
        // maxOffset must be set before resetRange, because clampPixel caps the default end at it.
        waveformView.setSoundFile(soundFile);
        waveformView.recomputeHeights(density);
        maxOffset = waveformView.lenByZoomLevel[waveformView.zoomLevel];
        resetRange();
        soundFileReady = true;
        progressDialog.dismiss();
        updateDisplay();
    }

    /**
     * A failed load closes the progress dialog and shows the read error; the dialog's OK button
     * goes to MusicTrimErrorDialogListener.
     */
    public void handleLoadError() {
        progressDialog.dismiss();
        showError(new Exception(), R.string.read_error);
    }

    public void handleSaveError() {
        // Restores the next button so the user can try the save again.
        nextButton.setVisibility(View.VISIBLE);
        nextProgressBar.setVisibility(View.INVISIBLE);
        Toast.makeText(this, "Something went to be wrong, Please try again!", Toast.LENGTH_LONG).show();
    }

    /**
     * Selects the first 15 seconds of the track, or the whole track when it is shorter.
     */
    public final void resetRange() {
        this.startPixel = this.waveformView.secondsToPixels(0.0d);
        this.endPixel = clampPixel(this.waveformView.secondsToPixels(15.0d));
    }

    public View.OnClickListener playClickListener = new View.OnClickListener() {
        public void onClick(View sender) {
            // Plays from the selection start, or stops playback when already playing.
            playFrom(startPixel);
        }
    };


    public View.OnClickListener rewindClickListener = new View.OnClickListener() {
        public void onClick(View sender) {
            if (isPlaying) {
                // Jumps back 5 s in track time, not before playStartMs, and then converts to
                // player time. For example, offset 20000 and player position 3000 give 18000,
                // which is raised to 20000, so the seek goes to 0.
                int newPos = mediaPlayer.getCurrentPosition() + playOffsetMs - 5000;
                if (newPos < playStartMs) {
                    newPos = playStartMs;
                }
                mediaPlayer.seekTo(newPos - playOffsetMs);
                return;
            }
            // When not playing, the button instead focuses the start marker and scrolls to it.
            startMarker.requestFocus();
            scrollToMarker(startMarker);
        }
    };
    public View.OnClickListener forwardClickListener = new View.OnClickListener() {
        public void onClick(View sender) {
            if (isPlaying) {
                // Jumps ahead 5 s in track time, capped at playEndMs; when not playing, it focuses
                // the end marker and scrolls to it.
                int newPos = mediaPlayer.getCurrentPosition() + playOffsetMs + 5000;
                if (newPos > playEndMs) {
                    newPos = playEndMs;
                }
                mediaPlayer.seekTo(newPos - playOffsetMs);
                return;
            }
            endMarker.requestFocus();
            scrollToMarker(endMarker);
        }
    };

    public final void updatePlayButton() {
        if (isPlaying) {
            playButton.setImageResource(R.drawable.pause_icon);
        } else {
            playButton.setImageResource(R.drawable.play_icon);
        }
    }

    public final void showError(Exception err, int resourceId) {
        CharSequence errorMessage = getResources().getText(resourceId);
        CharSequence titleText = getResources().getText(R.string.alert_title_failure);
        // Result code 0 is RESULT_CANCELED; the dialog cannot be dismissed without pressing its
        // button.
        setResult(0, new Intent());
        new AlertDialog.Builder(context).setTitle(titleText).setMessage(errorMessage).setPositiveButton("Ok",
                new MusicTrimErrorDialogListener(this)).setCancelable(false).show();
    }

    /**
     * Centres the start marker; a single updateDisplay moves only one easing step toward it.
     */
    public final void scrollToStart() {
        setTargetOffset(startPixel - markerSize / 2);
        updateDisplay();
    }

    public final void scrollToEnd() {
        setTargetOffset(endPixel - markerSize / 2);
        updateDisplay();
    }

    public TextView startTimeView;
    public ImageView playButton;
    public ImageView rewindButton;
    public ImageView forwardButton;

    /**
     * Minutes are not capped at 59, and a "0" prefix is chosen for minute and second values under
     * 10; for example, 65 s splits into minute 1 and second 5, both with the prefix.
     */
    public final String formatTime(int seconds) {
        String minText;
        int min = seconds / 60;
        int secs = seconds % 60;
        if (min < 10) {
            minText = ShapeHelper.concat("0", min);
        } else {
            minText = ShapeHelper.concat("", min);
        }
        String secText;
        if (secs < 10) {
            secText = ShapeHelper.concat("0", secs);
        } else {
            secText = ShapeHelper.concat("", secs);
        }
        return ShapeHelper.join(minText, ":", secText);
    }

    /**
     * Seconds are truncated; the result is empty until the waveform is initialized.
     */
    public final String formatTimeAt(int pixels) {
        if (this.waveformView == null || !this.waveformView.initialized) {
            return "";
        }
        return formatTime((int) this.waveformView.pixelsToSeconds(pixels));
    }

    public String concatCommand = "";
    public String mergedVideoPath = "";


    /**
     * Keeps a pixel in 0..maxOffset, so negatives become 0 and anything past the end becomes
     * maxOffset.
     */
    public final int clampPixel(int p) {
        if (p <= 0) return 0;
        if (p > maxOffset) return maxOffset;
        return p;
    }

    /**
     * Ignored while dragging. Otherwise the target is clamped to 0..maxOffset - markerSize/2, with
     * the lower bound applied last; for example, maxOffset 1000 and markerSize 40 turn a target of
     * 990 into 980.
     */
    public final void setTargetOffset(int targetOffset) {
        if (!dragging) {
            this.targetOffset = targetOffset;
            if (this.targetOffset + (this.markerSize / 2) > this.maxOffset) {
                this.targetOffset = this.maxOffset - (this.markerSize / 2);
            }
            if (this.targetOffset < 0) {
                this.targetOffset = 0;
            }
        }
    }

}
