/*
 * Runs the video trimming screen. It reads a video path from the launching intent, reads the clip
 * length with MediaMetadataRetriever, and passes both to the K4LVideoTrimmerNew view, registering
 * itself as that view's TrimmerHost. onCreate also builds a full-screen progress dialog and loads
 * a native ad into it. onResume loads a banner and preloads an ad, and both ad ids come from
 * shared preferences only for store installs. Pausing stops playback, and the back key pauses and
 * then asks for confirmation.
 */
package com.ixviro.videoeditor.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ixviro.videoeditor.view.K4LVideoTrimmerNew;
import com.sytenix.magicvdoedit.R;
import com.sytenix.magicvdoedit.sdownloader.interfac.NativeAdListener;

import app.ads.nativeview.AdManager;
import app.ui.callbacks.TrimmerCancelListener;
import app.ui.callbacks.TrimmerExitListener;
import app.ui.callbacks.VideoTrimmerNoOpCloseListener;
import app.trimmer.core.callbacks.TrimmerHost;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Formatter;
import java.util.List;

public class VideoTrimmerActivity extends AppCompatActivity implements TrimmerHost  {
    /**
     * Clip length in milliseconds, read from the file's metadata. It stays 0 when reading fails.
     */
    public int duration;
    public K4LVideoTrimmerNew videoTrimmer;
    /**
     * Static, so it holds the most recently created screen. onResume passes it to
     * AdManager.preloadAd.
     */
    public static Activity instance;
    public String videoPath;
    public String trimmedPath;


    /**
     * A full-screen, non-cancelable progress dialog. Its title, percentage, count and cancel views
     * are held in the fields below.
     */
    public Dialog dialog;
    public ProgressBar progressBar;
    public TextView titleText, progressText, progressEndText, cancelText;

    public AdManager adHelper = null;


    /**
     * Truncates to whole seconds, then splits them into parts. For example, 3725000 ms gives 3725
     * s, which is 1 hour, 2 minutes and 5 seconds, and formats as "1:02:05".
     */
    public static String formatDuration(int milis) {
        int result = milis / 1000;
        // Hours are not wrapped, so 90000 s formats as "25:00:00".
        int hours = result / 3600;
        int minute = (result / 60) % 60;
        int second = (result % 60);
        return new Formatter().format("%d:%02d:%02d", hours, minute, second).toString();
    }

    @Override
    public void onBackPressed() {
        // Stops playback with the same check onPause uses, so the video is not left running behind
        // the confirmation dialog.
        onPause();
        showExitDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_video_trimmer);

        instance = this;

        Intent intent = getIntent();
        if (intent != null) {
            // This is null when the extra is missing, and the null check below then skips trimmer
            // setup.
            videoPath = intent.getStringExtra("VideoPath");
            Log.e("VideoTrimmerActivity", "recive Video Path: " + videoPath);

        }

        adHelper = new AdManager();
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_download);
        // The dialog window fills the screen with a transparent background, so only the layout's
        // own views are drawn.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT ,ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT ));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);


        AdManager adHelper = new AdManager();
        SharedPreferences sharedPreferences = getSharedPreferences("EASYMONEY", MODE_PRIVATE);
        sharedPreferences.edit();
        List<String> playStoreInstallers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
        // This can be null, and the condition below treats null the same as an installer outside
        // the list.
        String installerPackageName = getPackageManager().getInstallerPackageName(getPackageName());
        // The stored ad id is only used for installs from the Play Store
        String nadId = installerPackageName != null && playStoreInstallers.contains(installerPackageName)
                ? sharedPreferences.getString("nadId", null) : null;
        // Loads a native ad into the dialog's banner container and overview image, passing a null
        // id when the installer did not match. Both callbacks are empty, so success or failure
        // changes nothing here.
        adHelper.loadNativeAd(this, nadId, (FrameLayout) dialog.findViewById(R.id.banner_container), true,
                11, (ImageView) dialog.findViewById(R.id.Image_overViewOne), new NativeAdListener() {
                    @Override
                    public void setNativeSuccess() {
                    }

                    @Override
                    public void setNativeFailed() {

                    }
                });


        progressText = dialog.findViewById(R.id.textProgress);
        progressBar = dialog.findViewById(R.id.progressBarDownload);
        progressEndText = dialog.findViewById(R.id.textProgressEnd);
        cancelText = dialog.findViewById(R.id.textCancel);
        // Hidden, so the dialog offers no way to cancel.
        cancelText.setVisibility(View.GONE);

        titleText = dialog.findViewById(R.id.textTitle);
        titleText.setText("Please Wait....");
        progressText.setText("0%");
        progressEndText.setText("0/100");
        // Starts the dialog views at zero progress, with the percentage and the count out of 100
        // kept in step.
        progressBar.setProgress(0);

        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();

        try {
            metadataRetriever.setDataSource(videoPath);
            // This throws on a bad path, and parseInt throws when the duration key is missing and
            // null comes back. In either case the catch leaves duration at 0.
            duration = Integer.parseInt(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Runs in its own try block, so the retriever is released even when reading metadata
            // failed.
            metadataRetriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (videoPath == null) {
            // The screen stays open with only this toast; the trimmer view is never configured.
            Toast.makeText(getApplicationContext(), "invalid_video_file", Toast.LENGTH_SHORT).show();
        } else {
            videoTrimmer = findViewById(R.id.videoTrimmer);
            if (videoTrimmer != null) {
                // Both limits receive the same measured length, which is 0 if metadata could not
                // be read.
                videoTrimmer.setMaxDuration(duration);
                videoTrimmer.setTotalDuration(duration);
                // Registers this activity as the trimmer's host for its callbacks.
                videoTrimmer.setOnTrimVideoListener(this);

                videoTrimmer.setVideoURI(Uri.parse(videoPath));
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        /**
         * Function to stop playback if the video is playing when the lifecycle of the app is paused
         */
        if (videoTrimmer != null && videoTrimmer.videoView.isPlaying()) {
            // This runs only while the video is playing, so the toggle always acts as a pause
            // here.
            videoTrimmer.togglePlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        VideoTrimmerNoOpCloseListener bannerCloseListener = VideoTrimmerNoOpCloseListener.INSTANCE;
        SharedPreferences sharedPreferences = getSharedPreferences("EASYMONEY", MODE_PRIVATE);
        sharedPreferences.edit();
        List<String> playStoreInstallers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
        String installerPackageName = getPackageManager().getInstallerPackageName(getPackageName());
        // Uses the same installer check as onCreate: the stored banner id is used for listed
        // installers, and null is used otherwise.
        String bannerId = installerPackageName != null && playStoreInstallers.contains(installerPackageName)
                ? sharedPreferences.getString("banner", null) : null;
        // Fills the banner container in the activity's own layout, which is separate from the
        // dialog's ad container.
        adHelper.loadBanner(this,bannerCloseListener,bannerId,((LinearLayout) findViewById(R.id.banner_container)),(ImageView) findViewById(R.id.Image_overlayadview));


        try {
            // Any exception from preloading is swallowed, so the rest of resume is unaffected.
            AdManager.preloadAd(instance);
        } catch (Exception e) {

        }


    }

    public void showExitDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Alert!");
        // Because it is not cancelable, back presses and outside taps do nothing, and only the two
        // buttons close the dialog.
        builder.setMessage("If you leave this page your video will be lost.\n\nAre you sure want to Exit ?")
                .setCancelable(false)
                .setPositiveButton("Yes", new TrimmerExitListener(this))
                .setNegativeButton("Cancel", TrimmerCancelListener.INSTANCE);
        AlertDialog alert = builder.create();
        alert.show();

    }


}
