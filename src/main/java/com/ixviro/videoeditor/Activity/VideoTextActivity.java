/*
 * Plays a video fitted inside its layout, lets the user add text stickers through OverlayManager,
 * and on Next burns the sticker layer into the video with ffmpeg. onPrepared records the video's
 * pixel size and gives the overlay container the same on-screen size as the video. Next hides
 * sticker controls and draws the container into a bitmap. It scales that bitmap to the video's
 * pixel size, cropping to fill, writes it as a PNG, and runs the overlay command in
 * VideoTextFfmpegTask on a background thread behind a non-cancelable progress dialog. Lifecycle
 * methods pause, restart or stop playback and reload the banner ad.
 */
package com.ixviro.videoeditor.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.nativeview.AdManager;
import web.api.ApiClient;
import app.ui.editor.callbacks.VideoTextCloseListener;
import app.ui.callbacks.VideoTextFfmpegTask;
import app.ui.callbacks.VideoTextStickerCallback;
import editor.utils.EditorHelper;
import editor.utils.StoragePaths;
import app.ui.editor.views.dialogs.text.OverlayManager;
import app.ui.sticker.listener.StickerLoadListener;

import com.ixviro.videoeditor.Stricker.ClgSingleFingerView;
import com.sytenix.magicvdoedit.R;
import com.sytenix.magicvdoedit.sdownloader.interfac.NativeAdListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * All state sits in public fields, so the callback classes constructed with this activity can
 * reach it.
 */
public class VideoTextActivity extends AppCompatActivity implements View.OnClickListener {

    public VideoView videoView;
    public static ImageView nextView;
    public ImageView playIcon;
    public static ImageView backView;
    public FrameLayout overlayContainer;
    public LayoutInflater inflater;
    public RelativeLayout videoLayout;
    public TextView addTextButton;
    public ClgSingleFingerView stickerView;
    /**
     * outputPath is a new timestamped file in StoragePaths.videoDir on each Next, and the ffmpeg
     * task writes to it.
     */
    public String outputPath;
    public String videoPath;

    public int videoWidth;
    public int videoHeight;

    public OverlayManager overlayManager;
    public StickerLoadListener overlayListener;
    public Dialog downloadDialog;
    public ProgressBar downloadProgressBar;
    public TextView progressText, progressEndText, titleText, cancelText;
    public long videoDuration;
    public AdManager adHelper = null;
    public AppCompatActivity activity = VideoTextActivity.this;

    @Override
    public void onBackPressed() {
        // Leaves at once with no confirmation, and any sticker edits are dropped.
        finish();
    }

    /**
     * Walks every item in the shared EditorHelper list and hides its sticker handles, so only the
     * text itself ends up in the captured image.
     */
    public void clearStickers() {
        for (int i = 0; i < EditorHelper.getInstance().videoItems.size(); i++) {
            EditorHelper.getInstance().videoItems.get(i).stickerView.hideControls();
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Clicks from any view other than the two buttons are ignored.
        if (id == R.id.imageBack) {
            onBackPressed();
            return;
        } else if (id != R.id.imageNext) {
            return;
        } else {
            // Hide sticker controls before the overlay is captured
            clearStickers();
            if (this.videoView != null) {
                videoView.pause();
                playIcon.setVisibility(View.VISIBLE);
            }
            // Before the video is prepared, or when it fails to, its size is unknown and there is
            // nothing to size the overlay to.
            if (videoWidth == 0 || videoHeight == 0) {
                Toast.makeText(getApplicationContext(), "Something went to be wrong, Please try again!", Toast.LENGTH_SHORT).show();
                return;
            }
            // The container was given the video's on-screen size in onPrepared, so this capture
            // matches the displayed frame.
            Bitmap capture = Bitmap.createBitmap(overlayContainer.getMeasuredWidth(), overlayContainer.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(capture);
            overlayContainer.draw(canvas);
            // videoWidth and videoHeight are set only in onPrepared. Before that they are 0, and
            // Next stops above.
            int targetWidth = videoWidth;
            int targetHeight = videoHeight;
            int bmpWidth = capture.getWidth();
            int bmpHeight = capture.getHeight();
            float scaleX = (float) targetWidth / bmpWidth;
            float scaleY = (float) targetHeight / bmpHeight;
            // Taking the larger factor fills the whole frame and crops the overflow. For example,
            // a 500x1000 capture for a 1080x1920 video gives factors 2.16 and 1.92; with 2.16 the
            // result is 1080x2160, centred with top -120.
            float scale = Math.max(scaleX, scaleY);

            float scaledWidth = bmpWidth * scale;
            float scaledHeight = bmpHeight * scale;
            // Negative offsets push the surplus equally past both edges, so the cropped image
            // stays centred.
            float left = (targetWidth - scaledWidth) / 2;
            float top = (targetHeight - scaledHeight) / 2;
            RectF targetRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);
            Bitmap resizedBitmap = Bitmap.createBitmap(targetWidth, targetHeight, capture.getConfig());
            Canvas scaledCanvas = new Canvas(resizedBitmap);
            // A null source rectangle draws the whole capture into targetRect.
            scaledCanvas.drawBitmap(capture, null, targetRect, null);
            File f = StoragePaths.overlayDir;

            if (!f.exists())
                f.mkdirs();
            // The overlay file name is fixed, so each Next overwrites the previous overlay.
            String overlay = f.getAbsolutePath() + "/temp_overlay.png";
            try {
                FileOutputStream overlayStream = new FileOutputStream(overlay);
                // PNG keeps the alpha channel, so the transparent areas let the video show
                // through; PNG is lossless, so the quality value has no effect.
                resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, overlayStream);
                overlayStream.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }

            StoragePaths.videoDir.mkdirs();
            File dir = new File(StoragePaths.videoDir, new StringBuilder("temp_").append(System.currentTimeMillis()).append(".mp4").toString());
            outputPath = dir.getAbsolutePath();
            // The overlay PNG already has the video's size, so placing it at 0:0 covers the frame
            // exactly. The arguments are listed one by one, so a path with spaces stays one argument.
            String[] commandArray = {"-i", this.videoPath, "-i", overlay, "-filter_complex", "overlay=0:0", this.outputPath};
            if (commandArray.length != 0) {
                // The dialog is shown before the thread starts and cannot be dismissed by the
                // user, because it was made non-cancelable in onCreate.
                downloadDialog.show();

                Thread t = new Thread(new VideoTextFfmpegTask(this, commandArray));
                t.start();
                return;
            }

            return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_video_text);
        Intent intentThatStartedThisActivity = getIntent();
        if (intentThatStartedThisActivity != null) {
            // With no intent, videoPath stays null.
            videoPath = intentThatStartedThisActivity.getStringExtra("VideoPath");
        }
        adHelper = new AdManager();
        inflater = LayoutInflater.from(this);
        TextView tv = findViewById(R.id.textTitle);

        tv.getPaint().setShader(EditorHelper.getInstance().createTextGradient(tv));
        playIcon = findViewById(R.id.icon_video_play_trim);
        videoDuration = ApiClient.getVideoDuration(this, Uri.parse(videoPath));
        videoLayout = findViewById(R.id.videoLayout);

        videoView = findViewById(R.id.demovideoview);
        nextView = findViewById(R.id.imageNext);
        backView = findViewById(R.id.imageBack);
        addTextButton = (TextView) findViewById(R.id.textAdd);
        overlayContainer = findViewById(R.id.layoutContainer);
        nextView.setOnClickListener(this);
        backView.setOnClickListener(this);
        // Preparation runs asynchronously; until onPrepared runs, the video's size fields stay 0.
        videoView.setVideoPath(videoPath);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();

                // Fits the video inside videoLayout while keeping its aspect ratio. For example, a
                // 1920x1080 video in a 1080x1500 layout is wider (1.78 > 0.72), so it becomes 1080
                // wide and 607 high.
                float videoRatio = (float) mp.getVideoWidth() / (float) mp.getVideoHeight();
                int displayedWidth = videoLayout.getWidth();
                int displayedHeight = videoLayout.getHeight();
                float screenRatio = (float) displayedWidth / (float) displayedHeight;

                ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
                if (videoRatio > screenRatio) {

                    layoutParams.width = displayedWidth;
                    layoutParams.height = (int) (displayedWidth / videoRatio);
                } else {

                    layoutParams.width = (int) (videoRatio * displayedHeight);
                    layoutParams.height = displayedHeight;
                }
                videoView.setLayoutParams(layoutParams);
                // The same params object sizes the overlay container, so stickers are placed over
                // exactly the displayed video.
                overlayContainer.setLayoutParams(layoutParams);
                mp.start();
                playIcon.setVisibility(View.GONE);

            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // At the end, playback stays paused and the icon is shown so the user can restart.
                mp.pause();
                playIcon.setVisibility(View.VISIBLE);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {

                Log.e("VideoText2Activity", " videoView setOnErrorListener(: " + what);

                // Returning true marks the error as handled, so the completion listener is not
                // called; the size fields stay 0 and Next refuses to run.
                return true;
            }
        });


        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playIcon.setVisibility(View.VISIBLE);
                } else {
                    videoView.start();
                    playIcon.setVisibility(View.GONE);
                }
            }
        });
        playIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.start();
                playIcon.setVisibility(View.GONE);

            }
        });
        addTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditorHelper.getInstance().bounceView(view);
                if (videoView != null) {
                    videoView.pause();
                    playIcon.setVisibility(View.VISIBLE);
                }
                // Each tap creates a new OverlayManager.
                overlayManager = OverlayManager.create(VideoTextActivity.this);
                // The same callback is kept both in the field and on the manager, and it receives
                // the stickers the user creates.
                overlayManager.listener = overlayListener = new VideoTextStickerCallback(VideoTextActivity.this);


            }
        });

        this.downloadDialog = new Dialog(this);
        this.downloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.downloadDialog.setContentView(R.layout.dialog_download);
        // Stretches the dialog over the whole window with a transparent background.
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
        // A null installer counts as invalid, so nativeid stays null.
        boolean validInstaller = installer != null && validInstallers.contains(installer);
        // Ad ids are only used for installs from a known store
        if (validInstaller) {

            if (register.getString("nadId", null) != null) {

                nativeid = register.getString("nadId", null);

            }
        }
        FrameLayout frameLayout = (FrameLayout) downloadDialog.findViewById(R.id.banner_container);
        ImageView nativeAdHost = (ImageView) downloadDialog.findViewById(R.id.Image_overViewOne);
        // The native ad is placed inside the progress dialog, so it shows during encoding; both
        // callbacks do nothing.
        adManager.loadNativeAd(this, nativeid, frameLayout, true, temps, nativeAdHost, new NativeAdListener() {
            @Override
            public void setNativeSuccess() {

            }

            @Override
            public void setNativeFailed() {

            }
        });
        // The progress widgets are reset to zero and kept in fields for the encoding task's owner
        // to update.
        this.progressText = (TextView) this.downloadDialog.findViewById(R.id.textProgress);
        this.downloadProgressBar = (ProgressBar) this.downloadDialog.findViewById(R.id.progressBarDownload);
        this.progressEndText = (TextView) this.downloadDialog.findViewById(R.id.textProgressEnd);
        this.cancelText = (TextView) this.downloadDialog.findViewById(R.id.textCancel);
        this.cancelText.setVisibility(View.GONE);
        this.titleText = (TextView) this.downloadDialog.findViewById(R.id.textTitle);
        this.titleText.setText("Please Wait....");
        this.progressText.setText("0%");
        this.progressEndText.setText("0/100");
        this.downloadProgressBar.setProgress(0);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            // Stops playback when the screen is destroyed and resets the play icon.
            videoView.stopPlayback();
            playIcon.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.videoView != null) {
            // Pausing on leave matches onResume, which restarts playback on return.
            this.videoView.pause();
            this.playIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.videoView != null) {
            // Playback resumes on every return to the screen, including the first, and the icon is
            // hidden to match.
            this.videoView.start();
            this.playIcon.setVisibility(View.GONE);

        }
        AdManager adManager = adHelper;
        VideoTextCloseListener adListener = VideoTextCloseListener.INSTANCE;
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
        // bannerid stays null unless both the install source check and the stored "banner"
        // preference pass.
        adManager.loadBanner(this, adListener, bannerid, bannerContainer, bannerLoader);
        try {
            // Preload failures are ignored so onResume always finishes.
            AdManager.preloadAd(this);
        } catch (Exception e) {

        }
    }


}
