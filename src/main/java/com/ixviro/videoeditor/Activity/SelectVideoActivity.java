/*
 * Lets the user pick a video from two pager pages, a flat video gallery on page 0 and a folder
 * browser on page 1. The pager adapter creates both fragments and writes them into the activity's
 * fields. A page-change listener keeps the tab labels and underlines in step with the selected
 * page. onCreate also empties or creates the two working directories named in StoragePaths, and
 * publishes this activity in a static field that onDestroy clears. Each resume reloads the banner
 * and preloads an ad.
 */
package com.ixviro.videoeditor.Activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sytenix.magicvdoedit.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.nativeview.AdManager;
import app.media.ui.VideoFolderFragment;
import app.media.ui.VideoGalleryFragment;
import app.ui.callbacks.SelectVideoNoOpCloseListener;
import app.ui.callbacks.SelectVideoAudioTabListener;
import app.ui.callbacks.SelectVideoTabListener;
import editor.utils.EditorHelper;
import editor.utils.StoragePaths;

/**
 * ---------------
 * Screen Details:
 * ---------------
 * This Screen displays [VideoGalleryFragment and VideoFolderFragment].
 *
 * --------
 * Working:
 * --------
 * 1.On Activity create A ViewPager is created which contains [Video Fragment and Folder Fragment].
 * 2.On back press in the folder tab an opened folder grid is closed first and the folder list is shown again.
 * 3.On Activity create the temporary directories are emptied or created.
 */

public class SelectVideoActivity extends AppCompatActivity {

    public ImageView imageBack;
    public TextView textVideo, textFolder,textTitle;
    public LinearLayout layoutVideo, layoutFolder;
    public ViewPager viewPager;
    /**
     * Set by the adapter. folderFragment is also replaced in instantiateItem, so it tracks the
     * folder page the pager actually shows.
     */
    public VideoGalleryFragment videoFragment;
    public VideoFolderFragment folderFragment;
    public View viewVideo, viewFolder;
    public AdManager adManager = null;

    /**
     * Reassigned on every onCreate, so it refers to the most recently created instance of this
     * screen; null again once that instance is destroyed.
     */
    public static Activity instance;

    @Override
    public void onBackPressed() {
        // On the folder page, back first hides the grid and shows the folder list again. Only when
        // the list is already showing does it finish through the fragment's activity field. On the
        // video page it finishes at once. The folder fragment's views exist here because page 1 is
        // the current page.
        if (viewPager.getCurrentItem() == 1) {
            if (folderFragment.gridView.getVisibility() == View.VISIBLE) {
                folderFragment.gridView.setVisibility(View.GONE);
                folderFragment.recyclerView.setVisibility(View.VISIBLE);
            }
            else {
              folderFragment.activity.finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen stays on while the user is picking.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_select_video);
        // Set early in onCreate. onDestroy clears it only when it still points at this same
        // instance.
        instance = this;
        adManager=new AdManager();
        textTitle = (TextView) findViewById(R.id.textTitle);
        Shader shader = EditorHelper.getInstance().createTextGradient(textTitle);
        textTitle.getPaint().setShader(shader);
        layoutVideo = findViewById(R.id.layoutVideo);
        layoutFolder = findViewById(R.id.layoutFolder);
        imageBack = findViewById(R.id.imageBack);
        textVideo = findViewById(R.id.textVideo);
        textFolder = findViewById(R.id.textFolder);
        viewVideo = findViewById(R.id.viewVideo);
        viewFolder = findViewById(R.id.viewFolder);
        // Only the video underline starts visible, matching page 0.
        viewFolder.setVisibility(View.INVISIBLE);
        viewPager = findViewById(R.id.viewPager);
        // --- Handling Back Button
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditorHelper.getInstance().bounceView(v);
                onBackPressed();
            }
        });

        // --- Show Video Tab
        layoutVideo.setOnClickListener(new SelectVideoTabListener(this));

        // --- Show Folder Tab
        layoutFolder.setOnClickListener(new SelectVideoAudioTabListener(this));

        viewPager.setCurrentItem(0);
        // A count of 2 keeps positions to 0 and 1. getItem returns null for anything else.
        SelectVideoPagerAdapter selectVideoPagerAdapter = new SelectVideoPagerAdapter(getSupportFragmentManager(), 2);
        viewPager.setAdapter(selectVideoPagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Position 0 shows Video in the accent color and grays Folder. Position 1 does the
                // reverse.
                if (i == 0) {
                    viewPager.setCurrentItem(0, true);
                    textVideo.setTextColor(getResources().getColor(R.color.colorAccent));
                    textFolder.setTextColor(getResources().getColor(R.color.gray));
                    viewVideo.setVisibility(View.VISIBLE);
                    viewFolder.setVisibility(View.INVISIBLE);
                } else if (i == 1) {
                    viewPager.setCurrentItem(1, true);
                    textFolder.setTextColor(getResources().getColor(R.color.colorAccent));
                    textVideo.setTextColor(getResources().getColor(R.color.gray));
                    viewFolder.setVisibility(View.VISIBLE);
                    viewVideo.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Deletes only the direct children of cacheDir. File.delete fails on a non-empty
        // subdirectory, so nested folders and their contents remain. listFiles returns null on an
        // I/O error, and then nothing is deleted. A missing directory is created with mkdirs
        // instead.
        File file = StoragePaths.cacheDir;
        if (file.exists()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (File child : listFiles) {
                    child.delete();
                }
            }

        } else {
            file.mkdirs();
        }
        // tempDir gets the same treatment, so each creation of this screen leaves both working
        // directories present and emptied of their plain files.
        File tempDir =StoragePaths.tempDir;
        if (tempDir.exists()) {
            File[] tempFiles = tempDir.listFiles();
            if (tempFiles != null) {
                for (File tempFile : tempFiles) {
                    tempFile.delete();
                }
            }
        } else {
            tempDir.mkdirs();
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        // Example: with a null or unlisted installer, or no stored banner value, bannerId is null
        // when passed to loadBanner.
        SharedPreferences sharedPreferences = getSharedPreferences("EASYMONEY", MODE_PRIVATE);
        sharedPreferences.edit();
        List<String> list = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
        String installerPackageName = getPackageManager().getInstallerPackageName(getPackageName());
        // --- The stored banner id is only used when installed from a known store
        String bannerId = installerPackageName != null && list.contains(installerPackageName)
                && sharedPreferences.getString("banner", null) != null
                ? sharedPreferences.getString("banner", null) : null;
        // Runs on every resume, so the banner is requested again each time the screen returns.
        adManager.loadBanner(this, SelectVideoNoOpCloseListener.INSTANCE, bannerId, (LinearLayout) findViewById(R.id.banner_container), (ImageView) findViewById(R.id.Image_overlayadview));
        try {
            // Any preload exception is swallowed so ads cannot break resuming.
            AdManager.preloadAd(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A destroyed screen is let go, so the static reference never keeps it and its views.
        if (instance == this) {
            instance = null;
        }
    }
    /**
     * Inner class so its constructor can assign the activity's fragment fields. The two fragments
     * are made once per adapter.
     */
    public class SelectVideoPagerAdapter extends FragmentPagerAdapter {
        public int count;

        public SelectVideoPagerAdapter(FragmentManager supportFragmentManager, int count) {
            super(supportFragmentManager);
            folderFragment = new VideoFolderFragment();
            videoFragment = new VideoGalleryFragment();
            this.count = count;

        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return videoFragment;

                case 1:
                    return folderFragment;

                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a recreation the pager shows the restored fragments, not the ones made in the
            // constructor, so folderFragment is set to the folder page actually shown.
            Object fragment = super.instantiateItem(container, position);
            // Only position 1 is tracked, because onBackPressed reads folderFragment's views.
            // videoFragment keeps whatever the constructor made.
            if (position == 1) {
                folderFragment = (VideoFolderFragment) fragment;
            }
            return fragment;
        }


    }
}
