/*
 * Shows a saved image whose path arrives in the intent extras, with share, home and back actions
 * and a native ad slot. onCreate loads the image with Glide and passes the same path to each share
 * handler object. It also picks the native ad id from the installer and the stored preferences
 * before asking AdManager to fill banner_container. onResume preloads an ad, and any error there
 * is ignored.
 */
package com.ixviro.videoeditor.Activity;

import android.content.SharedPreferences;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.sytenix.magicvdoedit.R;
import com.sytenix.magicvdoedit.sdownloader.interfac.NativeAdListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.nativeview.AdManager;
import app.ui.callbacks.SavedPhotoHomeClick;
import app.ui.callbacks.SavedPhotoBackClick;
import app.ui.callbacks.SavedPhotoInstagramClick;
import app.ui.callbacks.SavedPhotoWhatsAppClick;
import app.ui.callbacks.SavedPhotoMoreShareClick;
import app.ui.callbacks.SavedPhotoFacebookClick;
import editor.utils.EditorHelper;

public class SavedPhotoActivity extends AppCompatActivity {
    public AdManager adManager = null;
    /**
     * Context handed to the static ad preload in onResume.
     */
    public AppCompatActivity activity = SavedPhotoActivity.this;

    @Override
    public void onBackPressed() {
        // The back key closes the screen directly. The back icon has its own handler object.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // --- Making Screen on Always ---
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_saved_photo);
        adManager=new AdManager();

        // This separate manager, not the adManager field, loads the native ad.
        AdManager manager = new AdManager();
        SharedPreferences sharedPreferences = getSharedPreferences("EASYMONEY", MODE_PRIVATE);
        sharedPreferences.edit();
        List<String> list = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
        // Example: if the installer is one of the two listed packages and nadId is stored, that id
        // is used. With an unlisted or null installer, or nothing stored, null is passed to
        // loadNativeAd.
        String installerPackageName = getPackageManager().getInstallerPackageName(getPackageName());
        // --- The stored native ad id is only used when installed from a known store
        String nativeAdId = installerPackageName != null && list.contains(installerPackageName)
                && sharedPreferences.getString("nadId", null) != null
                ? sharedPreferences.getString("nadId", null) : null;
        // Both listener callbacks are empty, so the screen does not react to the native ad loading
        // or failing.
        manager.loadNativeAd(
                this, nativeAdId,
                (FrameLayout) findViewById(R.id.banner_container),
                true, 11, (ImageView) findViewById(R.id.Image_overViewOne), new NativeAdListener() {
                    @Override
                    public void setNativeFailed() {
                    }

                    @Override
                    public void setNativeSuccess() {

                    }
                }
        );
        // getExtras returns null when the intent has no extras, so this screen must be started
        // with saveImagePath set or onCreate throws.
        String saveImagePath = getIntent().getExtras().getString("saveImagePath");
        File file = new File(saveImagePath);

        ImageView saveImage = (ImageView) findViewById(R.id.ivSavedImage);
        // Loading with the application context ties the request to the app rather than to this
        // activity's lifecycle.
        Glide.with(getApplicationContext()).load(file).into(saveImage);

        // --- Handling Home Button
        findViewById(R.id.ivHome).setOnClickListener(new SavedPhotoHomeClick(this));

        // --- Handling Back Button
        findViewById(R.id.ivBack).setOnClickListener(new SavedPhotoBackClick(this));

        // The title gradient is built from the view after inflation and set as its text paint's
        // shader.
        TextView textView = (TextView) findViewById(R.id.textTitle);
        Shader shader = EditorHelper.getInstance().createTextGradient(textView);
        textView.getPaint().setShader(shader);
        // --- On Click [Share Option to Facebook]
        findViewById(R.id.ivFacebook).setOnClickListener(new SavedPhotoFacebookClick(this, saveImagePath));

        // --- On Click [Share Option to Whatsapp]
        findViewById(R.id.ivWhatsApp).setOnClickListener(new SavedPhotoWhatsAppClick(this, saveImagePath));

        // --- On Click [Share Option to Instagram]
        findViewById(R.id.ivInstagram).setOnClickListener(new SavedPhotoInstagramClick(this, saveImagePath));
        // --- On Click [Share Option to More Apps]
        findViewById(R.id.ivMoreShare).setOnClickListener(new SavedPhotoMoreShareClick(this, saveImagePath));
    }
    @Override
    public void onResume() {
        super.onResume();
        try {
            // Exceptions from preloading are dropped so that resuming never fails on ads.
            AdManager.preloadAd(activity);
        } catch (Exception e) {
        }
    }
}
