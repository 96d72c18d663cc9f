/*
 * Previews a video in a seekable player, lets the user choose a playback speed on a five-stop
 * slider, and on Next re-encodes the clip at that speed with an ffmpeg command run on a background
 * thread. Each slide sets the preview speed at once and rebuilds ffmpegCommand and savedPath, or
 * resets ffmpegCommand to the "null" sentinel at normal speed. onCreate builds the views and a
 * non-cancelable progress dialog that hosts a native ad. onResume attaches the player callbacks,
 * loads the video source and loads a banner. Next then either shows an interstitial, when there is
 * nothing to encode, or shows the dialog and starts SpeedFfmpegTask.
 */
package com.ixviro.videoeditor.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.ads.nativeview.AdConfig;
import app.ads.nativeview.AdManager;
import app.ui.callbacks.SeekCompleteListener;
import app.ui.callbacks.SpeedBufferingListener;
import app.ui.callbacks.SpeedCompletionListener;
import app.ui.callbacks.SpeedFfmpegTask;
import app.ui.callbacks.SpeedVideoLoadedCallback;
import app.ui.callbacks.VideoSpeedAdCloseListener;
import app.ui.callbacks.VideoSpeedNoOpCloseListener;
import app.ui.callbacks.VideoSpeedPreparedListener;
import app.ui.callbacks.VideoSpeedDialogCancelListener;
import app.ui.callbacks.VideoSpeedInfoListener;
import app.ui.callbacks.VideoSpeedErrorListener;
import app.ui.callbacks.VideoSpeedSeekStartListener;
import app.ui.callbacks.FinishActivityListener;
import editor.utils.EditorHelper;
import editor.utils.StoragePaths;

import com.ixviro.videoeditor.view.RangeSeekbar;
import com.sytenix.magicvdoedit.R;
import com.sytenix.magicvdoedit.sdownloader.interfac.NativeAdListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.protyposis.android.mediaplayer.MediaSource;
import net.protyposis.android.mediaplayer.VideoView;

/**
 * Handles clicks for the back and Next buttons itself; the player, speed and dialog widgets sit in
 * public fields, where the callback classes given this activity can reach them.
 */
public class VideoSpeedActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView backButton, nextButton;
    public VideoView videoView;
    /**
     * Starts at 0 in onCreate and is replaced by the saved playback position when state is
     * restored.
     */
    public int position;
    public Uri videoUri;
    public MediaSource videoInfo;
    /**
     * Starts at 1 and afterwards always holds one of the SPEEDS values picked on the slider.
     */
    public float playbackSpeed;
    public RangeSeekbar rangeSeekBar;
    public ImageView playIcon;
    /**
     * The string "null", not a null reference, marks "nothing to encode"; onClick compares it with
     * equals, so it must never be set to a real null.
     */
    public String ffmpegCommand = "null";
    /**
     * Static, so it points at the most recently created screen; onClick hands it to AdConfig to
     * get the interstitial id.
     */
    public static Activity instance;
    /**
     * savedPath is the output file of the current command and gets a new timestamped name on every
     * slide away from normal speed.
     */
    public String videoPath, savedPath;
    /**
     * duration stays 0 if the metadata read in onCreate fails.
     */
    public int duration, videoWidth;

    public Dialog downloadDialog;
    public TextView progressText, progressEndText, cancelText;
    public ProgressBar downloadProgressBar;
    public AdManager adHelper = null;
    public ProgressBar loadingProgress;
    /** The slider's stops, slowest first; the middle one keeps the clip as it is. */
    public static final float[] SPEEDS = {0.5f, 0.75f, 1f, 1.5f, 2f};

    @Override
    public void onBackPressed() {
        // Pauses first so the clip does not keep playing behind the dialog.
        if (videoView.isPlaying()) {
            videoView.pause();
            playIcon.setVisibility(View.VISIBLE);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Alert!");
        builder.setMessage("If you leave this page your video will be lost.\n\nAre you sure want to Exit ?");
        // Only the two buttons can close the dialog; Yes hands over to FinishActivityListener and
        // Cancel to the shared cancel listener.
        builder.setCancelable(false);
        builder.setPositiveButton(
                "Yes",
                new FinishActivityListener(this));

        builder.setNegativeButton(
                "Cancel",
                VideoSpeedDialogCancelListener.INSTANCE);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imageBack) {
            onBackPressed();
        } else if (id == R.id.imageNext) {
            if (videoView != null) {
                videoView.pause();
                playIcon.setVisibility(View.VISIBLE);
            }
            // At normal speed no command is built, so the interstitial is shown instead of
            // encoding, and VideoSpeedAdCloseListener takes over when it closes.
            if (ffmpegCommand.equals("null")) {
                adHelper.showAd(this, new VideoSpeedAdCloseListener(this), new AdConfig(instance).getInterstitialAdId());
                return;
            }
            try {
                // The dialog is non-cancelable (set in onCreate), so the user cannot dismiss it
                // while the task runs.
                downloadDialog.show();
                // The command becomes its argument array by splitting on single spaces.
                String[] split = ffmpegCommand.split(" ");
                // The expected length of the output, in the same units as duration: for example,
                // 10000 at 2x gives 5000, at 0.5x gives 20000, and at 0.75x gives 13333 after the
                // int cast truncates.
                int speed = (int) (duration / playbackSpeed);
                Thread t = new Thread(new SpeedFfmpegTask(this, speed, split));
                t.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_video_speed);
        // Set before any ad code runs, because onClick later reads it through AdConfig.
        instance = this;
        adHelper = new AdManager();
        TextView tv = findViewById(R.id.textTitle);

        tv.getPaint().setShader(EditorHelper.getInstance().createTextGradient(tv));

        videoView = findViewById(R.id.vv);
        playIcon = findViewById(R.id.icon_video_play_trim);
        loadingProgress = findViewById(R.id.progress);
        loadingProgress.setVisibility(View.VISIBLE);

        this.position = 0;
        this.playbackSpeed = 1.0f;
        this.videoPath = getIntent().getStringExtra("VideoPath");
        // This file Uri is the input VideoLoadTask gets in onResume, and it is the value saved
        // with the instance state.
        this.videoUri = Uri.fromFile(new File(this.videoPath));
        this.backButton = findViewById(R.id.imageBack);
        this.nextButton = findViewById(R.id.imageNext);
        this.backButton.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);
        this.downloadDialog = new Dialog(this);
        this.downloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.downloadDialog.setContentView(R.layout.dialog_download);
        // Stretches the dialog over the whole window with a transparent background, so only its
        // layout shows.
        downloadDialog.getWindow().setLayout(-1, -1);
        downloadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.setCancelable(false);

        AdManager adManager = new AdManager();
        int temps = 11;
        SharedPreferences register = getSharedPreferences("EASYMONEY", 0);
        register.edit();
        String nativeid = null;
        List<String> validInstallers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
        final String installer = this.getPackageManager().getInstallerPackageName(this.getPackageName());
        // A null installer, for example from a sideload, counts as invalid.
        boolean validInstaller = installer != null && validInstallers.contains(installer);
        // Ad ids are only used for installs from a known store
        if (validInstaller) {

            if (register.getString("nadId", null) != null) {

                nativeid = register.getString("nadId", null);

            }
        }
        FrameLayout frameLayout = (FrameLayout) downloadDialog.findViewById(R.id.banner_container);
        ImageView nativeAdHost = (ImageView) downloadDialog.findViewById(R.id.Image_overViewOne);
        // The native ad goes into containers inside the progress dialog, so it is visible while
        // encoding runs; both result callbacks do nothing.
        adManager.loadNativeAd(this, nativeid, frameLayout, true, temps, nativeAdHost, new NativeAdListener() {
            @Override
            public void setNativeSuccess() {

            }

            @Override
            public void setNativeFailed() {

            }
        });
        // The progress widgets are reset to zero here and kept in fields, so code holding the
        // activity can update them during encoding.
        this.progressText = (TextView) this.downloadDialog.findViewById(R.id.textProgress);
        this.downloadProgressBar = (ProgressBar) this.downloadDialog.findViewById(R.id.progressBarDownload);
        this.progressEndText = (TextView) this.downloadDialog.findViewById(R.id.textProgressEnd);
        this.cancelText = (TextView) this.downloadDialog.findViewById(R.id.textCancel);
        this.cancelText.setVisibility(View.GONE);
        TextView title = (TextView) this.downloadDialog.findViewById(R.id.textTitle);
        title.setText("Please Wait....");
        this.progressText.setText("0%");
        this.progressEndText.setText("0/100");
        this.downloadProgressBar.setProgress(0);

        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(this.videoPath);
            // If the file has no readable metadata, the exception is only printed and duration
            // stays 0, which later makes the length passed to the task 0.
            this.duration = Integer.parseInt(mediaMetadataRetriever.extractMetadata(9));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A tap on the video toggles between play and pause and keeps the play icon in step with
        // the state.
        this.videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (videoView.isPlaying()) {
                    playIcon.setVisibility(View.VISIBLE);
                    videoView.pause();
                    return;
                }
                playIcon.setVisibility(View.GONE);
                videoView.start();
            }
        });
        // The icon only appears while paused, so tapping it only starts playback.
        this.playIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playIcon.setVisibility(View.GONE);
                videoView.start();
            }
        });
        this.rangeSeekBar = (RangeSeekbar) findViewById(R.id.rangeSeekBar);
        this.rangeSeekBar.setOnSlideListener(new RangeSeekbar.OnSlideListener() {
            @Override
            public void onSlide(int index) {
                // index must be 0 to 4; for example, index 3 gives 1.5f, which the preview uses at
                // once.
                playbackSpeed = SPEEDS[index];
                videoView.setPlaybackSpeed(playbackSpeed);
                // The exact float comparison holds because 1f is stored exactly in SPEEDS.
                if (playbackSpeed == 1f) {
                    ffmpegCommand = "null";
                    return;
                }
                File outputDir = StoragePaths.tempVideoDir;
                if (!outputDir.exists()) {
                    outputDir.mkdirs();
                }
                // A fresh timestamped name on each slide keeps a new run from overwriting an
                // earlier output.
                savedPath = new File(outputDir, "speed_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
                // setpts stretches the video by 1/speed and atempo changes the audio tempo to match.
                ffmpegCommand = "-y -i " + videoPath + " -filter:v setpts=" + (1 / playbackSpeed) + "*PTS -filter:a atempo="
                        + playbackSpeed + " " + savedPath;
            }
        });


    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here keeps the clip from running in the background and leaves the play icon
        // ready for the return.
        if (this.videoView != null) {
            this.videoView.pause();
            this.playIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys onRestoreInstanceState reads. A recreated screen's slider starts at normal
        // speed with no command built, so normal speed is the one kept.
        outState.putParcelable("uri", this.videoUri);
        outState.putInt("position", this.videoView.getCurrentPosition());
        outState.putFloat("playbackSpeed", 1f);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // These fields are filled from the keys onSaveInstanceState wrote; playbackSpeed always
        // comes back as 1.
        this.videoUri = savedInstanceState.getParcelable("uri");
        this.position = savedInstanceState.getInt("position");
        this.playbackSpeed = savedInstanceState.getFloat("playbackSpeed");
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the player is still playing, listeners and source are left as they are and only the
        // ads below run.
        if (!videoView.isPlaying()) {
            videoView.setOnPreparedListener(new VideoSpeedPreparedListener(this));
            videoView.setOnErrorListener(new VideoSpeedErrorListener(this));
            videoView.setOnInfoListener(new VideoSpeedInfoListener(this));
            videoView.setOnSeekListener(new VideoSpeedSeekStartListener(this));
            videoView.setOnSeekCompleteListener(new SeekCompleteListener(this));
            videoView.setOnBufferingUpdateListener(new SpeedBufferingListener(this));
            videoView.setOnCompletionListener(new SpeedCompletionListener(this));
            SpeedVideoLoadedCallback callback = new SpeedVideoLoadedCallback(this);
            // The first resume loads the source asynchronously; later resumes reuse the held
            // videoInfo and pass it straight to the same callback without reloading.
            if (videoInfo == null) {
                AsyncTask<Uri, Void, MediaSource> channelTask = new EditorHelper.VideoLoadTask(this, callback);

                try {
                    // Waits until the video source has been loaded
                    channelTask.execute(videoUri).get();
                } catch (Exception e) {
                    Log.e("Exception", e.getMessage(), e);
                }

            } else {
                callback.onVideoLoaded(videoInfo);
            }

        }
        AdManager adManager = adHelper;
        VideoSpeedNoOpCloseListener adListener = VideoSpeedNoOpCloseListener.INSTANCE;
        SharedPreferences register = getSharedPreferences("EASYMONEY", 0);
        register.edit();
        String bannerid = null;
        List<String> validInstallers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
        final String installer = this.getPackageManager().getInstallerPackageName(this.getPackageName());
        boolean validInstaller = installer != null && validInstallers.contains(installer);
        // Ad ids are only used for installs from a known store
        if (validInstaller) {

            if (register.getString("banner", null) != null) {

                bannerid = register.getString("banner", null);

            }
        }
        LinearLayout bannerContainer = (LinearLayout) findViewById(R.id.banner_container);
        ImageView bannerLoader = (ImageView) findViewById(R.id.Image_overlayadview);
        // bannerid stays null unless the install source check and the stored "banner" preference
        // both pass.
        adManager.loadBanner(this, adListener, bannerid, bannerContainer, bannerLoader);
        try {
            // Any failure while preloading is swallowed so onResume still completes.
            AdManager.preloadAd(this);
        } catch (Exception e) {

        }
    }


}
