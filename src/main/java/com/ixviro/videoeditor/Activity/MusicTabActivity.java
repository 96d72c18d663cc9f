/*
 * Lists music by category in swipeable tabs, with songs found on the device placed first as an
 * "Offline" category. onCreate reads the calling intent into static fields, refreshes the online
 * categories through EditorHelper when the network is up, and starts a MediaStore loader. When the
 * query finishes, loadCursor keeps the .mp3 files, puts them in front of EditorHelper's shared
 * musicItems list and calls setupTabs. setupTabs builds a new CategoryPagerAdapter over that list,
 * gives each tab a custom view and keeps the selected tab's colour and marker in step; reloadTabs
 * reruns the query so the whole chain repeats.
 */
package com.ixviro.videoeditor.Activity;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.media.ui.MusicFragment;
import app.ui.callbacks.MusicTabBackClickListener;
import app.editor.core.model.MusicData.MusicCategory;
import app.editor.core.model.MusicData.MusicCategory.MusicItem;
import app.editor.core.model.MusicFile;
import editor.utils.EditorHelper;
import com.google.android.material.tabs.TabLayout;
import com.sytenix.magicvdoedit.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

/**
 * The raw LoaderCallbacks type is why onLoadFinished receives an Object and casts it to Cursor.
 */
public class MusicTabActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks {
    /**
     * These static fields are overwritten on every onCreate, so other classes see the values of
     * the latest launch.
     */
    public static Activity activity;
    public static boolean isFromGif;
    /**
     * getStringExtra returns null when the intent has no "VideoPath", so this can be null after
     * onCreate.
     */
    public static String videoPath = "";
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public Context context;
    public ImageView backButton;
    public CategoryPagerAdapter pagerAdapter;
    /**
     * Replaced with a new list on every load, so it holds only the songs from the latest query.
     */
    public ArrayList<MusicFile> musicList = new ArrayList<>();
    public TextView titleView;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_music_tab);
        context = this;
        activity = this;
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        titleView = (TextView) findViewById(R.id.textTitle);
        titleView.getPaint().setShader(EditorHelper.getInstance().createTextGradient(titleView));
        backButton = (ImageView) findViewById(R.id.imageBack);
        backButton.setOnClickListener(new MusicTabBackClickListener(this));
        isFromGif = getIntent().getBooleanExtra("isFromGIF", false);
        videoPath = getIntent().getStringExtra("VideoPath");
        if (EditorHelper.getInstance().isNetworkAvailable(context)) {
            // When the song name stored for this context equals EditorHelper's date string, the
            // data is parsed from the saved resource name instead of fetched; without a network
            // neither runs and the tabs show what musicItems already holds.
            if (EditorHelper.getInstance().getSongName(this) != null && EditorHelper.getInstance().getSongName(this).equals(EditorHelper.getInstance().getDateString())) {
                EditorHelper.getInstance().parseMusicData(EditorHelper.getInstance().getSongResName(this));
            } else {
                EditorHelper.getInstance().fetchMusicData(activity);
            }
        }
        // Loader id 0 is the same id that reloadTabs restarts.
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        // A null projection returns all columns, which loadCursor then reads by name ("_data",
        // "duration"); rows come ordered by date_added.
        return new CursorLoader(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, "is_music != 0", null, "date_added");
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        loadCursor((Cursor) data);
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    /**
     * A null cursor throws into the outer catch and no tabs are built; a row that fails to read is
     * skipped by the inner catch and the loop goes on.
     */
    public void loadCursor(Cursor cursor) {
        musicList = new ArrayList<>();
        try {
            cursor.moveToFirst();
            do {
                try {
                    // Only the exact suffixes ".mp3" and ".MP3" pass, so a file ending ".Mp3" is
                    // left out.
                    if (cursor.getString(cursor.getColumnIndex("_data")).endsWith(".mp3") || cursor.getString(cursor.getColumnIndex("_data")).endsWith(".MP3")) {
                        MusicFile musicFile = new MusicFile();
                        String string = cursor.getString(cursor.getColumnIndex("_data"));
                        File file = new File(string);
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("");
                        stringBuilder.append(string);
                        musicFile.path = stringBuilder.toString();
                        // A missing or non-numeric duration throws here and the inner catch drops
                        // that row.
                        musicFile.duration = formatDuration(Integer.parseInt(cursor.getString(cursor.getColumnIndex("duration"))));
                        musicFile.size = (int) file.length();
                        // Any path containing "temp.mp3" is left out of the list.
                        if (!musicFile.path.contains("temp.mp3")) {
                            musicList.add(musicFile);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
            // Device songs go in front as the "Offline" category, added only once
            if (EditorHelper.getInstance().musicItems.size() > 0) {
                // Only the first category's title is checked, so on a reload with "Offline"
                // already in front that category is kept as it was and the songs just read are not
                // merged into it.
                if (!EditorHelper.getInstance().musicItems.get(0).title.equalsIgnoreCase("Offline")) {
                    ArrayList<MusicItem> arrayList = new ArrayList<>();
                    for (MusicFile musicFile2 : musicList) {
                        MusicItem musicItem = new MusicItem();
                        // The item's title receives the file path, subTitle the formatted
                        // duration, and duration the byte size.
                        musicItem.title = musicFile2.path;
                        musicItem.subTitle = musicFile2.duration;
                        musicItem.duration = musicFile2.size;
                        arrayList.add(musicItem);
                    }
                    MusicCategory musicCategory = new MusicCategory();
                    musicCategory.title = "Offline";
                    musicCategory.items = arrayList;
                    EditorHelper.getInstance().musicItems.add(0, musicCategory);
                }
            } else {
                // With no categories loaded yet, "Offline" becomes the first and only category.
                ArrayList<MusicItem> arrayList = new ArrayList<>();
                for (MusicFile musicFile3 : musicList) {
                    MusicItem musicItem = new MusicItem();
                    musicItem.title = musicFile3.path;
                    musicItem.subTitle = musicFile3.duration;
                    musicItem.duration = musicFile3.size;
                    arrayList.add(musicItem);
                }
                MusicCategory musicCategory = new MusicCategory();
                musicCategory.title = "Offline";
                musicCategory.items = arrayList;
                EditorHelper.getInstance().musicItems.add(0, musicCategory);
            }
            // Runs after the "Offline" entry is in place, so tab 0 is always the device songs when
            // that entry was added.
            setupTabs();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The online categories arrived: the tabs are built again with the device songs in front. */
    public void reloadTabs() {
        getLoaderManager().restartLoader(0, null, this);
    }

    /**
     * Builds a fresh adapter and tab views each call; it is run after every completed load,
     * including those started by reloadTabs.
     */
    public final void setupTabs() {
        pagerAdapter = new CategoryPagerAdapter(getSupportFragmentManager(), activity);
        // The listener of an earlier build would be told of the new tabs before they have views.
        tabLayout.clearOnTabSelectedListeners();
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // The tab count comes from the adapter, and each title is read from musicItems at the same
        // index, so both must still have matching lengths here.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View inflate = LayoutInflater.from(context).inflate(R.layout.custom_tab, null);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("");
            stringBuilder.append(EditorHelper.getInstance().musicItems.get(i).title);
            String categoryTitle = stringBuilder.toString();
            TextView textView = (TextView) inflate.findViewById(R.id.textCategoryName);
            StringBuilder labelBuilder = new StringBuilder();
            labelBuilder.append("");
            labelBuilder.append(categoryTitle);
            textView.setText(labelBuilder.toString());
            tab.setCustomView(inflate);
        }
        // Must follow the loop above, because it reads the custom view that the loop attached to
        // tab 0.
        pagerAdapter.updateTabSelection(tabLayout, 0);
        // Selecting a tab colours its label and shows its marker; the tab being left is greyed and
        // its marker hidden.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pagerAdapter.updateTabSelection(tabLayout, tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                pagerAdapter.unselectTab(tabLayout, tab.getPosition());
            }
        });
    }

    /**
     * Returns "00:00" for zero, negative or day-long-or-more values (86,400,000 ms and up); e.g.
     * 185,000 ms gives "03:05" and 3,725,000 ms gives "1:02:05".
     */
    public final String formatDuration(int milliseconds) {
        if (milliseconds <= 0 || milliseconds >= 86400000) {
            return "00:00";
        }
        // Integer division truncates, so 185,999 ms still counts as 185 seconds.
        int seconds = (milliseconds / 1000) % 60;
        int minutes = ((milliseconds / 1000) / 60) % 60;
        int hours = (milliseconds / 1000) / 3600;
        StringBuilder stringBuilder = new StringBuilder();
        // The default locale decides the digits used in the output.
        Formatter formatter = new Formatter(stringBuilder, Locale.getDefault());
        if (hours > 0) {
            return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        }
        return formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Count, titles and fragments are read from musicItems as it was when the adapter was built:
     * categories that arrive later show once setupTabs builds the next adapter.
     */
    public class CategoryPagerAdapter extends FragmentPagerAdapter {
        public final List<MusicCategory> categories = EditorHelper.getInstance().musicItems;

        public CategoryPagerAdapter(FragmentManager fm, Activity activity) {
            super(fm);
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        /**
         * Each page is a new MusicFragment told its index and category title through its arguments
         * bundle.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = new MusicFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            bundle.putString("categoryTitle", categories.get(position).title);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).title;
        }

        /**
         * The tab at selectedPosition must exist and already have the custom_tab view, or this
         * throws.
         */
        public void updateTabSelection(TabLayout tabLayout, int selectedPosition) {
            View customView = tabLayout.getTabAt(selectedPosition).getCustomView();
            ((TextView) customView.findViewById(R.id.textCategoryName)).setTextColor(context.getResources().getColor(R.color.colorPrimary));
            customView.findViewById(R.id.viewSelect).setVisibility(View.VISIBLE);
        }

        /**
         * INVISIBLE rather than GONE keeps the marker's space, so the tab's layout does not shift
         * when it is deselected.
         */
        public void unselectTab(TabLayout tabLayout, int tabPosition) {
            View customView = tabLayout.getTabAt(tabPosition).getCustomView();
            ((TextView) customView.findViewById(R.id.textCategoryName)).setTextColor(context.getResources().getColor(R.color.gray));
            customView.findViewById(R.id.viewSelect).setVisibility(View.INVISIBLE);
        }
    }
}
