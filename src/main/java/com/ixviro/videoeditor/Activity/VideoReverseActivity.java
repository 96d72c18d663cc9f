/*
 * Plays a chosen video and, on Next, reverses it with FFmpeg into a new file. A checkbox decides
 * whether the reversed audio is kept or the audio is dropped. onCreate reads the path from the
 * intent, fits the preview to its container, wires the buttons and builds the progress dialog with
 * a native ad. The Next handler pauses playback, builds the output path and argument array, shows
 * the dialog, and runs ReverseFFmpegTask on a new thread. onResume restarts playback and reloads
 * the banner each time the screen comes back.
 */
package com.ixviro.videoeditor.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Shader;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.sytenix.magicvdoedit.R;
import com.sytenix.magicvdoedit.sdownloader.interfac.NativeAdListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.nativeview.AdManager;
import app.helpers.ShapeHelper;
import web.api.ApiClient;
import app.ui.callbacks.ReverseFFmpegTask;
import app.ui.callbacks.VideoReverseNoOpCloseListener;
import editor.utils.EditorHelper;
import editor.utils.StoragePaths;

public class VideoReverseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Path from the "VideoPath" intent extra; used for the preview and as the FFmpeg input.
     */
    public String inputPath;
    /**
     * A new "temp_<millis>.mp4" in the video folder on each Next, so outputs started in different
     * milliseconds get distinct names.
     */
    public String outputPath;
    public VideoView videoView;
    public long videoDuration;

    public ImageView backButton;
    public ImageView nextButton;
    public static final int defaultMode = 0;
    /**
     * Progress dialog that back presses and outside touches cannot cancel; built at the end of
     * onCreate and shown by the Next handler.
     */
    public Dialog downloadDialog;
    public ProgressBar progressBar;
    public TextView progressText;
    public TextView progressEndText;
    public TextView cancelText;
    /**
     * Checked keeps the audio and reverses it; unchecked writes the output with no audio track.
     */
    public CheckBox reverseAudioCheckBox;
    public AdManager adHelper = null;
    public RelativeLayout videoLayout;
    public AppCompatActivity activity;
    public ImageView playIcon;

    public VideoReverseActivity()
    {
        this.activity = this;
    }

    public void onBackPressed() {
        // Back closes the screen without starting or stopping any export.
        finish();
    }

    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
            this.playIcon.setVisibility(View.VISIBLE);
        }
    }

    public void onResume() {
        super.onResume();
        if (videoView != null) {
            // start() continues playback from the paused position and hides the play icon that
            // onPause showed.
            videoView.start();
            this.playIcon.setVisibility(View.GONE);
        }
        AdManager adManager = this.adHelper;
        VideoReverseNoOpCloseListener bannerCloseListener = VideoReverseNoOpCloseListener.INSTANCE;
        SharedPreferences sharedPreferences = getSharedPreferences("EASYMONEY", 0);
        // The editor returned by edit() is discarded; these preferences are only read.
        sharedPreferences.edit();
        List asList = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
        String bannerId = null;
        String installerPackageName = getPackageManager().getInstallerPackageName(getPackageName());
        // The banner id is read only when the installer is one of the two listed packages.
        // Otherwise bannerId is still null when it is passed to loadBanner.
        boolean fromStore = installerPackageName != null && asList.contains(installerPackageName);
        if (fromStore && sharedPreferences.getString("banner", null) != null) {
            bannerId = sharedPreferences.getString("banner", null);
        }
        // The banner is reloaded into banner_container on every resume.
        adManager.loadBanner(this, bannerCloseListener, bannerId, (LinearLayout) findViewById(R.id.banner_container), (ImageView) findViewById(R.id.Image_overlayadview));
        // Preload exceptions are swallowed so an ad problem cannot interrupt resuming.
        try {
            AdManager.preloadAd(this);
        } catch (Exception unused) {
        }
    }
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imageBack) {
            onBackPressed();
        } else if (view.getId() == R.id.imageNext) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (videoView != null) {
                        videoView.pause();
                        playIcon.setVisibility(View.VISIBLE);
                    }
                    File externalFilesDir = StoragePaths.videoDir;
                    // The video folder is created if needed before the output path inside it is
                    // built.
                    if (!externalFilesDir.exists()) {
                        externalFilesDir.mkdirs();
                    }
                    outputPath = new File(externalFilesDir, "temp_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
                    try {
                        String[] split;
                        // Both argument sets reverse the video frames. With the box checked, "-af
                        // areverse" reverses the audio as well; otherwise "-an" leaves audio out.
                        // The rest sets 25 fps, a fixed 5000k video rate and two-channel 22050 Hz
                        // audio settings.
                        if (reverseAudioCheckBox.isChecked()) {
                            split = new String[]{"-i", inputPath, "-vf", "reverse", "-af", "areverse", "-r", "25", "-b:v", "5000k", "-minrate", "5000k", "-maxrate", "5000k", "-vcodec", "mpeg4", "-ab", "48000", "-ac", "2", "-ar", "22050", "-c:v", "libx264", "-preset", "superfast", outputPath};
                            Log.e("VideoReverseActivity", "audio with video");

                        } else {
                            split = new String[]{"-i", inputPath, "-vf", "reverse", "-an", "-r", "25", "-b:v", "5000k", "-minrate", "5000k", "-maxrate", "5000k", "-vcodec", "mpeg4", "-ab", "48000", "-ac", "2", "-ar", "22050", "-c:v", "libx264", "-preset", "superfast", outputPath};
                            Log.e("VideoReverseActivity", "video only");
                        }
                        if (split.length != 0) {
                            // The dialog appears only once arguments are built, just before the
                            // task thread starts; ReverseFFmpegTask receives this screen and the
                            // array.
                            downloadDialog.show();
                            new Thread(new ReverseFFmpegTask(VideoReverseActivity.this, split)).start();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().addFlags(128);
        setContentView(R.layout.activity_video_reverse);
        this.adHelper = new AdManager();
        Intent intent = getIntent();
        if (intent != null) {
            inputPath = intent.getStringExtra("VideoPath");
            videoDuration = ApiClient.getVideoDuration(this, Uri.parse(inputPath));
        }
        TextView titleTextView = findViewById(R.id.textTitle);
        Shader textShader = EditorHelper.getInstance().createTextGradient(titleTextView);
        // A gradient shader built for the title view is set on its text paint.
        titleTextView.getPaint().setShader(textShader);
        playIcon = findViewById(R.id.icon_video_play_trim);
        videoView = findViewById(R.id.videoview);
        videoLayout = (RelativeLayout) findViewById(R.id.videoLayout);
        // The video is prepared asynchronously; onPrepared then fits the view and starts playback.
        videoView.setVideoPath(inputPath);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Get the video dimensions
                int videoWidth = mediaPlayer.getVideoWidth();
                int videoHeight = mediaPlayer.getVideoHeight();

                // Calculate the aspect ratio of the video
                float videoRatio = (float) videoWidth / videoHeight;

                // Get the dimensions of the RelativeLayout
                int layoutWidth = videoLayout.getWidth();
                int layoutHeight = videoLayout.getHeight();

                // Calculate the aspect ratio of the RelativeLayout
                float layoutRatio = (float) layoutWidth / layoutHeight;

                // Resize the VideoView to fit the RelativeLayout while preserving the aspect ratio
                ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
                // Aspect fit: a 1080x1920 portrait video (ratio 0.5625) in a 1080x1200 layout
                // (ratio 0.9) is relatively taller, so it takes the full 1200 height and a width
                // of 0.5625 * 1200 = 675.
                if (videoRatio > layoutRatio) {
                    layoutParams.width = layoutWidth;
                    layoutParams.height = (int) (layoutWidth / videoRatio);
                } else {
                    layoutParams.width = (int) (videoRatio * layoutHeight);
                    layoutParams.height = layoutHeight;
                }
                videoView.setLayoutParams(layoutParams);

                // Start playing the video
                videoView.start();
                playIcon.setVisibility(View.GONE);
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Pausing at the end keeps the last frame visible and shows the play icon for a
                // restart.
                mp.pause();
                playIcon.setVisibility(View.VISIBLE);
            }
        });
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the video toggles playback and the play icon together.
                if (videoView.isPlaying())
                {
                    videoView.pause();
                    playIcon.setVisibility(View.VISIBLE);
                }
                else
                {
                    videoView.start();
                    playIcon.setVisibility(View.GONE);
                }
            }
        });
        this.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
                Log.e("VideoReverseActivity", " videoView setOnErrorListener(: "+i);
                // Returning true marks the error as handled, so VideoView shows no error dialog
                // and the completion listener is not called.
                return true;
            }
        });
        playIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon only starts playback; pausing is done by tapping the video.
                videoView.start();
                playIcon.setVisibility(View.GONE);
            }
        });
        backButton = findViewById(R.id.imageBack);
        nextButton = findViewById(R.id.imageNext);
        reverseAudioCheckBox = findViewById(R.id.check_rev_audio);
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        // The dialog must exist before Next is pressed, because the click handler shows it without
        // a null check.
        downloadDialog = new Dialog(this);
        downloadDialog.requestWindowFeature(1);
        downloadDialog.setContentView(R.layout.dialog_download);
        downloadDialog.getWindow().setLayout(-1, -1);
        ShapeHelper.setWindowBackground(0, downloadDialog.getWindow());
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.setCancelable(false);
        AdManager nativeDisplay = new AdManager();
        SharedPreferences sharedPreferences = getSharedPreferences("EASYMONEY", 0);
        sharedPreferences.edit();
        // Ad ids are only used when the app was installed from the store
        List asList = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
        String nativeAdId = null;
        String installerPackageName = getPackageManager().getInstallerPackageName(getPackageName());
        boolean fromStore = installerPackageName != null && asList.contains(installerPackageName);
        // nativeAdId stays null unless the installer check passes and the "nadId" preference holds
        // a value.
        if (fromStore && sharedPreferences.getString("nadId", null) != null) {
            nativeAdId = sharedPreferences.getString("nadId", null);
        }
        // Both callbacks are empty, so the dialog is the same whether the ad loads or fails.
        nativeDisplay.loadNativeAd(this, nativeAdId, (FrameLayout) downloadDialog.findViewById(R.id.banner_container), true, 11, (ImageView) downloadDialog.findViewById(R.id.Image_overViewOne), new NativeAdListener() {
            @Override
            public void setNativeFailed() {
            }

            @Override
            public void setNativeSuccess() {
            }
        });
        progressText = (TextView) downloadDialog.findViewById(R.id.textProgress);
        progressBar = (ProgressBar) downloadDialog.findViewById(R.id.progressBarDownload);
        progressEndText = (TextView) downloadDialog.findViewById(R.id.textProgressEnd);
        cancelText = (TextView) downloadDialog.findViewById(R.id.textCancel);
        cancelText.setVisibility(View.GONE);
        ((TextView) downloadDialog.findViewById(R.id.textTitle)).setText("Please Wait....");
        // Starting state: title "Please Wait....", 0%, "0/100", an empty bar, and the cancel text
        // hidden.
        progressText.setText("0%");
        progressEndText.setText("0" + "/" + 100);
        progressBar.setProgress(0);
    }
}
