/*
 * Builds the home screen. onCreate starts a background writer thread, rebuilds the shared static
 * app lists from stored settings, sets up a scale pulse on the promo image, and gives each button
 * a listener object. The static arrays and lists are shared with other classes and are emptied and
 * refilled on every onCreate. My Creations and Magic go through AdManager.showAd, which is handed
 * the navigation callback to run. Back never leaves directly: it builds an exit dialog whose four
 * buttons each get a listener that holds the dialog.
 */
package com.ixviro.videoeditor.Activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.sytenix.magicvdoedit.R;
import com.sytenix.magicvdoedit.aes.Crypto;
import com.sytenix.magicvdoedit.model.Settings;

import java.util.ArrayList;
import java.util.List;

import app.ads.nativeview.AdConfig;
import app.ads.nativeview.AdManager;
import app.animation.AnimationRunner;
import app.editor.core.model.AppInfo;
import app.ui.callbacks.OpenDownloaderListener;
import app.ui.callbacks.DelayedRenderRunnable;
import app.ui.callbacks.ExitCancelClickListener;
import app.ui.callbacks.ExitCloseClickListener;
import app.ui.callbacks.HomeVideoEditorClickListener;
import app.ui.callbacks.HomeMoreAppsClickListener;
import app.ui.callbacks.HomeDialogClickListener;
import app.ui.callbacks.HomeMuteAudioWriter;
import app.ui.callbacks.HomePrivacyClick;
import app.ui.callbacks.HomePhotoEditorClickListener;
import app.ui.callbacks.HomeShareClickListener;
import app.ui.callbacks.HomeToMagic;
import app.ui.callbacks.HomeToMyCreations;
import app.ui.callbacks.PhotoTypeClickListener;
import app.ui.callbacks.RateAppClickListener;
import app.ui.callbacks.RateAppDialogListener;

/**
 * The editor's home: a button per feature, share, privacy and the promoted apps (from the
 * settings); back asks before leaving. On start it copies the silent track the editor mixes in.
 */
public class HomeActivity extends AppCompatActivity {
    /**
     * These arrays start empty, and nothing in this class fills them.
     */
    public static String[] homeNames = {};
    public static String[] labels = {};
    public static String[] permissions = {};
    public static String[] menuItems = {};
    /**
     * apps and moreApps both receive every promoted app. topMoreApps receives the first six, and
     * otherMoreApps receives the rest.
     */
    public static List<AppInfo> apps = new ArrayList<>();
    public static List<AppInfo> moreApps = new ArrayList<>();
    public static List<AppInfo> topMoreApps = new ArrayList<>();
    public static List<AppInfo> otherMoreApps = new ArrayList<>();

    public AdManager adManager;
    /**
     * Both point at this activity, so callbacks can read either name.
     */
    public HomeActivity activity;
    public HomeActivity context;
    public int selectedPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        activity = this;
        context = this;
        adManager = new AdManager();
        // The writer runs off the main thread, so the home screen draws without waiting for it.
        new Thread(new HomeMuteAudioWriter(this)).start();
        loadMoreApps();

        ImageView promo = findViewById(R.id.imagePromo);
        // Each scale animator goes 1 to 1.3 and back to 1, and playTogether keeps both axes in
        // step. The set is handed to a runnable that is posted to the main looper.
        AnimationRunner promoAnimation = new AnimationRunner(this);
        promoAnimation.animatorSet = new AnimatorSet();
        promoAnimation.animatorSet.playTogether(ObjectAnimator.ofFloat(promo, View.SCALE_X, 1f, 1.3f, 1f),
                ObjectAnimator.ofFloat(promo, View.SCALE_Y, 1f, 1.3f, 1f));
        new Handler(Looper.getMainLooper()).post(new DelayedRenderRunnable(promoAnimation));

        promo.setOnClickListener(new RateAppClickListener(this));
        findViewById(R.id.btnVideoEditor).setOnClickListener(new HomeVideoEditorClickListener(this));
        findViewById(R.id.btnPhotoEditor).setOnClickListener(new HomePhotoEditorClickListener(this));
        findViewById(R.id.btnGifMaker).setOnClickListener(new PhotoTypeClickListener(this));
        findViewById(R.id.btnMyCreation).setOnClickListener(v -> adManager.showAd(this, new HomeToMyCreations(this), new AdConfig(this).getInterstitialAdId()));
        findViewById(R.id.btnMagicVideo).setOnClickListener(v -> adManager.showAd(this, new HomeToMagic(this),
                new AdConfig(this).getInterstitialAdId()));
        findViewById(R.id.btnMoreApps).setOnClickListener(new HomeMoreAppsClickListener(this));
        findViewById(R.id.btnDownloader).setOnClickListener(new OpenDownloaderListener(this));
        findViewById(R.id.btnShare).setOnClickListener(new HomeShareClickListener(this));
        findViewById(R.id.btnPrivacy).setOnClickListener(new HomePrivacyClick(this));
    }

    /** The maker's other apps from the stored settings: the first six in the top grid. */
    private void loadMoreApps() {
        // The lists are static, so without these clears a recreated activity would append every
        // app a second time.
        apps.clear();
        moreApps.clear();
        topMoreApps.clear();
        otherMoreApps.clear();
        try {
            // If reading, decrypting or parsing throws, the catch below leaves the lists holding
            // whatever was added before the failure. When the failure comes before the loop, that
            // means empty.
            String response = new AdConfig(this).getPreferences().getString("sResponse", null);
            Settings settings = new Gson().fromJson(Crypto.decrypt(response, this), Settings.class);
            for (Settings.OurApp ourApp : settings.ourApsList) {
                AppInfo app = new AppInfo();
                app.appName = ourApp.appName;
                app.iconUrl = ourApp.iconUrl;
                app.packageName = ourApp.pkgName;
                apps.add(app);
                moreApps.add(app);
                (topMoreApps.size() < 6 ? topMoreApps : otherMoreApps).add(app);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // A new exit dialog is built on every back press.
        Dialog dialog = new Dialog(this, R.style.FullWidth_Dialog);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.findViewById(R.id.textExitRate).setOnClickListener(new RateAppDialogListener(dialog, this));
        dialog.findViewById(R.id.textExitCancel).setOnClickListener(new ExitCancelClickListener(dialog));
        dialog.findViewById(R.id.textExitClose).setOnClickListener(new ExitCloseClickListener(dialog));
        // Each button gets the dialog, so its listener can dismiss it. Only Yes and Rate also get
        // this activity.
        dialog.findViewById(R.id.textExitYes).setOnClickListener(new HomeDialogClickListener(dialog, this));
        dialog.show();
    }
}
