/*
 * Loads a native ad into the intro layout's banner container on create, and opens a full-width
 * welcome dialog when the start text is tapped. The dialog's two buttons hand off to listener
 * objects that receive both this activity and the dialog.
 */
package com.ixviro.videoeditor.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.sytenix.magicvdoedit.R;

import app.ads.nativeview.AdConfig;
import app.ads.nativeview.AdManager;
import app.ui.callbacks.WelcomeStartClickListener;
import app.ui.callbacks.WelcomeCancelClickListener;
import app.ui.callbacks.IntroEmptyNativeAdListener;

/**
 * First-run introduction: its start button opens the welcome dialog, whose buttons lead to Home
 * and mark the intro shown.
 */
public class IntroActivity extends AppCompatActivity {
    public AdManager adManager;
    /**
     * Kept so callback objects can reach this screen.
     */
    public AppCompatActivity hostActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        hostActivity = this;
        adManager = new AdManager();
        // The flag and the number are passed to the ad manager as they stand. The empty-ad
        // listener receives this activity.
        adManager.loadNativeAd(this, new AdConfig(this).getNativeAdId(), (FrameLayout) findViewById(R.id.banner_container),
                false, 11, (ImageView) findViewById(R.id.Image_overViewOne), new IntroEmptyNativeAdListener(this));
        findViewById(R.id.textIntroStart).setOnClickListener(v -> showWelcomeDialog());
    }

    private void showWelcomeDialog() {
        // A new dialog is built on every tap of the start text.
        Dialog dialog = new Dialog(this, R.style.FullWidth_Dialog);
        dialog.setContentView(R.layout.dialog_welcome);
        // Touches outside do not dismiss it. setCancelable is left unchanged, so back can still
        // cancel it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.findViewById(R.id.txtStart).setOnClickListener(new WelcomeStartClickListener(this, dialog));
        dialog.findViewById(R.id.txtCancel).setOnClickListener(new WelcomeCancelClickListener(this, dialog));
        dialog.show();
    }
}
