/*
 * Plays back an exported video whose path arrives in the intent and offers share actions for it.
 * onCreate resolves the path, binds the player and thumbnail, and routes every share row to
 * onClick. onClick either picks a target package and calls shareToApp or, for the generic row,
 * builds a chooser. Both share paths hand out a file URI below Android N and a FileProvider
 * content URI with a read grant from N on. Each resume loads a banner and preloads an ad, the home
 * button shows an interstitial, and each pause releases the player.
 */
package com.ixviro.videoeditor.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.sytenix.magicvdoedit.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.nativeview.AdConfig;
import app.ads.nativeview.AdManager;
import app.ui.callbacks.AdDismissCallback;
import app.ui.callbacks.SaveVideoNoOpCloseListener;
import app.ui.callbacks.SaveBackClickListener;
import editor.utils.EditorHelper;

/**
 * ---------------
 * Screen Details:
 * ---------------
 * 1.This Screen is Result Screen of Editor Activity.
 * 2.This Screen is used to see the exported video and to share video to others.
 *
 * --------
 * Working:
 * --------
 * 1.On Activity start Exported Video is set to the video player for playing to see the exported video.
 * 2.Share buttons are added for WhatsApp, Facebook, Tweeter, Youtube, Instagram, SnapChat and PinterestApp.
 * 3.If user clicks on any share button exported video will be added to intent data
 * 4.If MoreShare button clicked then exported video will be added to intent data.
 */

public class SaveVideoActivity extends AppCompatActivity implements View.OnClickListener {


    public ImageView imageBack;
    /**
     * Absolute path of the exported video. Every share click builds its File from this string, not
     * from the videoFile field.
     */
    public String videoPath;
    public TextView textTitle, textFileName;
    public LinearLayout layoutWhatsApp, layoutFacebook, layoutInstagram,
            layoutMoreShare, layoutYoutube, layoutSnapChat, layoutPintRest,layoutTweeter;
    public File videoFile;
    public ImageView homeButton;
    // ----- Constants
    public static final int ZERO = 0;
    // Banner
    public AdManager adManager = null;
    /**
     * Kept as the context for ad calls made from anonymous listeners, where this would refer to
     * the listener.
     */
    public AppCompatActivity activity = this;


    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player consumed the press, for example by leaving
        // full screen. Only otherwise is the screen closed.
        if (Jzvd.backPress()) {
            return;
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        EditorHelper.getInstance().bounceView(v);
        // Rebuilt from videoPath on each click. This local shadows the videoFile field.
        File videoFile = new File(videoPath);
        // Each named share row sends ACTION_SEND limited to one fixed app package through
        // shareToApp. Only the more-share row opens the system chooser with no package set.
        switch (v.getId()) {
            case R.id.layoutWhatsApp:
                shareToApp(videoFile, "com.whatsapp");
                break;

            case R.id.layoutFacebook:
                shareToApp(videoFile, "com.facebook.katana");
                break;

            case R.id.layoutInstagram:
                shareToApp(videoFile, "com.instagram.android");
                break;

            case R.id.layoutTweeter:
                shareToApp(videoFile, "com.twitter.android");
                break;

            case R.id.layoutSnapChat:
                shareToApp(videoFile, "com.snapchat.android");
                break;


            case R.id.layoutYoutube:
                shareToApp(videoFile, "com.google.android.youtube");
                break;

            case R.id.layoutPintRest:
                shareToApp(videoFile, "com.pinterest");
                break;

            case R.id.layoutMoreShare:
                // ---- Checking SDK For Lower Android Os.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    try {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("video/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(videoFile));
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "Download App :  https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n");
                        startActivity(Intent.createChooser(shareIntent, "Share Video using"));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // ---- Checking SDK For Higher Android Os.
                else {
                    try {
                        // The authority must match the provider declared for this app, and the
                        // file must sit under one of its configured paths. Otherwise getUriForFile
                        // throws IllegalArgumentException, which this catch does not handle.
                        Uri uri = FileProvider.getUriForFile(this, "com.sytenix.magicvdoedit.provider", videoFile);
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("video/*");
                        // Without this grant the receiving app could not open the content URI.
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        // Built from the app_name string resource, so the shared text follows the
                        // app's localized name.
                        String appName = "\n" + getResources().getString(R.string.app_name) + ", Present Your Creativity\n\n ";
                        shareIntent.putExtra(Intent.EXTRA_TEXT, appName + "Download Now :  https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n");
                        startActivity(Intent.createChooser(shareIntent, "Share Video using"));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // --- Making Screen on Always ---
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_save_video);

        adManager = new AdManager();


        // The intent must carry a videoPath extra, because new File with a null path throws
        // NullPointerException.
        videoPath = getIntent().getStringExtra("videoPath");
        // Normalized to an absolute path so the player, the thumbnail loader and the share URIs
        // all use the same path string.
        videoPath = new File(videoPath).getAbsolutePath();
        videoFile = new File(videoPath);

        textTitle = (TextView) findViewById(R.id.textTitle);
        Shader shader = EditorHelper.getInstance().createTextGradient(textTitle);
        textTitle.getPaint().setShader(shader);
        layoutWhatsApp = (LinearLayout) findViewById(R.id.layoutWhatsApp);
        layoutFacebook = (LinearLayout) findViewById(R.id.layoutFacebook);
        layoutInstagram = (LinearLayout) findViewById(R.id.layoutInstagram);
        layoutSnapChat = (LinearLayout) findViewById(R.id.layoutSnapChat);
        layoutTweeter = (LinearLayout) findViewById(R.id.layoutTweeter);
        layoutPintRest = (LinearLayout) findViewById(R.id.layoutPintRest);


        layoutMoreShare = (LinearLayout) findViewById(R.id.layoutMoreShare);
        layoutYoutube = (LinearLayout) findViewById(R.id.layoutYoutube);
        imageBack = (ImageView) findViewById(R.id.imageBack);
        homeButton = (ImageView) findViewById(R.id.ivHome);

        textFileName = (TextView) findViewById(R.id.textFileName);
        textFileName.setText(videoFile.getName());

        // ------- Resetting the VM policy to one without penalties
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        videoView = (JzvdStd) findViewById(R.id.videoView);
        // The empty string is the title passed to the player. JZMediaSystem selects the platform
        // MediaPlayer as the playback engine.
        videoView.setUp(new JZDataSource(videoPath, ""), 0, JZMediaSystem.class);
        // Glide decodes a frame from the video file as the cover image shown before playback
        // starts.
        Glide.with(this).load(videoPath).into(videoView.thumbImageView);
        // All eight share rows use this activity as their listener, so onClick dispatches on the
        // view id.
        layoutWhatsApp.setOnClickListener(this);
        layoutFacebook.setOnClickListener(this);
        layoutInstagram.setOnClickListener(this);
        layoutMoreShare.setOnClickListener(this);
        layoutYoutube.setOnClickListener(this);
        layoutSnapChat.setOnClickListener(this);
        layoutTweeter.setOnClickListener(this);
        layoutPintRest.setOnClickListener(this);

        // --- Handling Back Button
        imageBack.setOnClickListener(new SaveBackClickListener(this));

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The home tap only asks AdManager to show the interstitial. What follows is left
                // to AdDismissCallback, which is given this activity.
                adManager.showAd(activity, new AdDismissCallback(SaveVideoActivity.this), new AdConfig(activity).getInterstitialAdId());
            }
        });
    }

    /**
     * Sends the file to exactly one app by setting its package. If that app is absent, no activity
     * matches, startActivity throws ActivityNotFoundException, and a short toast is shown instead.
     * Both branches differ only in the kind of URI and the read grant.
     */
    public void shareToApp(File file, String packageName) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("video/*");
                shareIntent.setPackage(packageName);
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Download App :" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(shareIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "This App is not installed ", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            try {
                Uri uri = FileProvider.getUriForFile(this, "com.sytenix.magicvdoedit.provider", file);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("video/*");
                shareIntent.setPackage(packageName);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Download App :" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(shareIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "This App is not installed ", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }


    /**
     * Assigned in onCreate. onPause releases all players through the library, not through this
     * field.
     */
    public JzvdStd videoView;

    @Override
    public void onResume() {
        super.onResume();
        // Example: if the app was installed by a file manager or over a cable, the installer is
        // null or not in the list, so bannerId stays null even when a banner id is stored. It is
        // also null when nothing is stored under banner.
        SharedPreferences sharedPreferences = getSharedPreferences("EASYMONEY", MODE_PRIVATE);
        sharedPreferences.edit();
        List<String> list = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
        String installerPackageName = getPackageManager().getInstallerPackageName(getPackageName());
        // --- The stored banner id is only used when installed from a known store
        String bannerId = installerPackageName != null && list.contains(installerPackageName)
                && sharedPreferences.getString("banner", null) != null
                ? sharedPreferences.getString("banner", null) : null;
        // Runs on every resume, so returning to the screen requests the banner again into
        // banner_container, with the overlay image view passed alongside.
        adManager.loadBanner(this, SaveVideoNoOpCloseListener.INSTANCE, bannerId, (LinearLayout) findViewById(R.id.banner_container), (ImageView) findViewById(R.id.Image_overlayadview));

        try {
            // Any exception from preloading is swallowed so an ad failure cannot stop the screen
            // from resuming.
            AdManager.preloadAd(activity);
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases playback whenever the screen leaves the foreground, so the video does not keep
        // playing behind another screen. After returning, the user starts it again.
        Jzvd.releaseAllVideos();
    }
}
