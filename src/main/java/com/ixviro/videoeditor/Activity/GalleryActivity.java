/*
 * Shows the device's image folders in a two-column grid and a chosen folder's photos in a
 * three-column grid, and moves between them by toggling two layouts. onCreate picks single or
 * multi mode from the launch intent and a stored preference, then hands each list and button to a
 * callback object that holds this activity. The static instance fields and the public lists are
 * the state those callbacks share with this screen. A successful request 111 result either closes
 * the picker with RESULT_OK or starts a background clip task for the GIF maker.
 */
package com.ixviro.videoeditor.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytenix.magicvdoedit.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ads.nativeview.AdConfig;
import app.ads.nativeview.AdManager;
import app.gallery.adapter.FolderAdapter;
import app.gallery.adapter.PhotoAdapter;
import app.gallery.model.FolderItem;
import app.ui.callbacks.GalleryNoOpCloseListener;
import app.ui.callbacks.GalleryBackClickListener;
import app.ui.callbacks.GalleryFolderListener;
import app.ui.callbacks.GalleryLoadRunnable;
import app.ui.callbacks.GalleryNextClickListener;
import app.ui.callbacks.GalleryStartRunnable;
import app.ui.callbacks.GifClipTask;
import editor.model.PhotoItem;
import editor.utils.EditorHelper;

/**
 * Photo picker: the device's image folders, then a folder's photos. Single mode (photo edit from
 * Home) opens the tapped photo in the editor; multi mode (GIF maker, Magic) collects a selection
 * that Next takes to the arrange screen.
 */
public class GalleryActivity extends AppCompatActivity {
    /**
     * Static handles set in onCreate so code outside this class can reach the live picker; they
     * keep pointing at the last created instance until another onCreate replaces them.
     */
    public static Activity instance;
    public static Activity currentActivity;

    public AdManager adManager;
    /**
     * singleMode and isCached are fixed once in onCreate from the launch intent and preference;
     * nothing in this class changes them later.
     */
    public boolean singleMode, isCollage, isCached;
    /**
     * Set back to true on every resume.
     */
    public boolean canShowAd = true;
    public Dialog loadingDialog;

    public View nextButton, loadingView;
    public TextView folderNameText, selectedCountText;
    public View photoLayout, folderLayout, progressView, emptyView;
    public RecyclerView recyclerView;
    /**
     * FolderAdapter is given this same list object, so filling it and notifying the adapter
     * updates the folder grid.
     */
    public List<FolderItem> folderList = new ArrayList<>();
    public List<PhotoItem> photos = new ArrayList<>();
    public PhotoAdapter photoAdapter;
    public FolderAdapter folderAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        instance = this;
        currentActivity = this;
        adManager = new AdManager();

        // Both conditions must hold for single mode. A missing isFromStart extra reads as false
        // and a missing typeClick reads as the empty string, so either one gives multi mode.
        boolean isFromStart = getIntent().getBooleanExtra("isFromStart", false);
        String typeClick = getSharedPreferences("USER_PREF", MODE_PRIVATE).getString("typeClick", "");
        singleMode = isFromStart && typeClick.equals("edit");
        isCached = isFromStart;
        // Empties the editor helper's shared static lists so entries from an earlier pick do not
        // carry into this one.
        EditorHelper.songTitles.clear();
        EditorHelper.songPaths.clear();

        nextButton = findViewById(R.id.textNext);
        loadingView = findViewById(R.id.progressNext);
        folderNameText = findViewById(R.id.textFolderName);
        selectedCountText = findViewById(R.id.textSelectedCount);
        photoLayout = findViewById(R.id.layoutPhotos);
        folderLayout = findViewById(R.id.layoutFolders);
        progressView = findViewById(R.id.progressGallery);
        emptyView = findViewById(R.id.textNoPhotos);
        // onResume only re-shows Next when not in single mode, so these views stay hidden for the
        // whole visit.
        if (singleMode) {
            nextButton.setVisibility(View.GONE);
            selectedCountText.setVisibility(View.GONE);
        }

        recyclerView = findViewById(R.id.recyclerPhotos);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        RecyclerView folderRecycler = findViewById(R.id.recyclerFolders);
        folderRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        folderAdapter = new FolderAdapter(this, folderList);
        folderAdapter.listener = new GalleryFolderListener(this);
        folderRecycler.setAdapter(folderAdapter);

        // A bare spinner that back cannot dismiss. LoadImagesTask dismisses it after loading, so
        // whoever shows it must also run that task.
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(new ProgressBar(this));
        loadingDialog.setCancelable(false);

        findViewById(R.id.textBack).setOnClickListener(new GalleryBackClickListener(this));
        nextButton.setOnClickListener(new GalleryNextClickListener(this));
        // Posting defers the start runnable until onCreate has returned and every view and adapter
        // above is set up.
        new Handler(Looper.getMainLooper()).post(new GalleryStartRunnable(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is requested again on every resume, including each return from a screen this
        // picker opened.
        adManager.loadBanner(this, GalleryNoOpCloseListener.INSTANCE, new AdConfig(this).getBannerAdId(),
                findViewById(R.id.banner_container), findViewById(R.id.Image_overlayadview));
        canShowAd = true;
        if (!singleMode) {
            nextButton.setVisibility(View.VISIBLE);
        }
        // Hides the progress view that can be showing in Next's place when the user comes back.
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back first steps from a folder's photos out to the folder grid; only from the folder
        // grid does it close the picker.
        if (photoLayout.getVisibility() == View.VISIBLE) {
            photoLayout.setVisibility(View.GONE);
            folderLayout.setVisibility(View.VISIBLE);
            return;
        }
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and cancelled results, leave the picker open.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            // Home opens the GIF maker for no result: its frames go on to the video editor as a clip.
            if (getIntent().getBooleanExtra("isFromGIFMaker", false)) {
                new Thread(new GifClipTask(this)).start();
                return;
            }
            // Passing RESULT_OK up lets the screen that opened the picker carry on with the
            // result.
            setResult(RESULT_OK);
            finish();
        }
    }

    /** Loads the folder list (GalleryLoadRunnable) behind the loading dialog. */
    public class LoadImagesTask extends AsyncTask<String, Void, Void> {
        /**
         * The constructor argument is never read.
         */
        public LoadImagesTask(Object unused) {
        }

        @Override
        protected Void doInBackground(String... strings) {
            // No background work happens; all loading runs on the main thread in onPostExecute.
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            // Loading runs before the dismiss, so the dialog stays up while the folder list is
            // built.
            new GalleryLoadRunnable(GalleryActivity.this).run();
            loadingDialog.dismiss();
        }
    }

    /** A picked file and this screen, for GalleryToTrimmer. */
    public class ItemHolder {
        /**
         * Takes the enclosing picker when the holder is created.
         */
        public GalleryActivity activity = GalleryActivity.this;
        public File file;
    }
}
