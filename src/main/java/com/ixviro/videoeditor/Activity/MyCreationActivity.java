/*
 * Shows the user's exported work in two swipeable pages, saved videos on page 0 and an image
 * gallery on page 1, with a tab row above them. The pager adapter builds both fragments and stores
 * them in the activity's public fields. A page-change listener recolors the tab labels and swaps
 * the underline views whenever a page becomes selected. Tab taps are handled by separate listener
 * objects that receive this activity, so the public view and fragment fields are shared with them.
 * The screen is kept on while it is open.
 */
package com.ixviro.videoeditor.Activity;

import android.graphics.Shader;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.sytenix.magicvdoedit.R;

import androidx.fragment.app.FragmentPagerAdapter;

import app.media.ui.ImageGalleryFragment;
import app.media.ui.SavedVideosFragment;
import app.ui.callbacks.ShowImagesTabListener;
import app.ui.callbacks.ShowVideosTabListener;
import editor.utils.EditorHelper;

/**
 * ---------------
 * Screen Details:
 * ---------------
 * 1 .This screen displays all [videos or images] which are exported by user.
 *
 * --------
 * Working:
 * --------
 * There are two textviews at top [Videos and Images] through which user can change the Gallery items.
 */

public class MyCreationActivity extends AppCompatActivity {

    /**
     * These public fields are set in onCreate and stay null until then, so anything holding this
     * activity, such as the tab listeners, must not read them earlier.
     */
    public TextView textTitle, textImages, textVideos;
    public ImageView imageBack;
    public LinearLayout layoutVideos, layoutImages;
    public ViewPager viewPager;
    /**
     * Assigned by the pager adapter's constructor, not here, so both stay null until the adapter
     * is built in onCreate.
     */
    public ImageGalleryFragment imageFragment;
    public SavedVideosFragment videoFragment;
    public View viewVideos, viewImages;

    @Override
    public void onBackPressed() {
        // Finishing directly means the back key and the top-left back icon, which calls this
        // method, close the screen the same way.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // --- Making Screen on Always ---
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_my_creation);

        textTitle = (TextView) findViewById(R.id.textTitle);
        // The gradient shader is built from the title view itself, so it can only be made after
        // findViewById, and it is then set on the text paint.
        Shader shader = EditorHelper.getInstance().createTextGradient(textTitle);
        textTitle.getPaint().setShader(shader);

        layoutVideos = (LinearLayout) findViewById(R.id.layoutVideos);
        layoutImages = (LinearLayout) findViewById(R.id.layoutImages);
        imageBack = (ImageView) findViewById(R.id.imageBack);

        textVideos = (TextView) findViewById(R.id.textVideos);
        textImages = (TextView) findViewById(R.id.textImages);

        viewVideos = (View) findViewById(R.id.viewVideos);
        viewImages = (View) findViewById(R.id.viewImages);
        // Only the videos underline starts visible, matching page 0, which the pager shows first.
        viewImages.setVisibility(View.INVISIBLE);

        viewPager = (ViewPager) findViewById(R.id.viewPager);

        // ------ Handling Back Button
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditorHelper.getInstance().bounceView(v);
                onBackPressed();
            }
        });

        // --- On Click [Show Videos Tab]
        layoutVideos.setOnClickListener(new ShowVideosTabListener(this));

        // --- On Click [Show Images Tab]
        layoutImages.setOnClickListener(new ShowImagesTabListener(this));

        viewPager.setCurrentItem(0);
        // A count of 2 limits the pager to positions 0 and 1, the only positions for which getItem
        // returns a fragment.
        MyCreationPagerAdapter myCreationPagerAdapter = new MyCreationPagerAdapter(getSupportFragmentManager(), 2);
        viewPager.setAdapter(myCreationPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Position 0 shows Videos in the accent color and grays Images. Position 1 does
                // the reverse. Any other position changes nothing.
                if (i == 0) {
                    viewPager.setCurrentItem(0, true);
                    textVideos.setTextColor(getResources().getColor(R.color.colorAccent));
                    textImages.setTextColor(getResources().getColor(R.color.gray));
                    viewVideos.setVisibility(View.VISIBLE);
                    viewImages.setVisibility(View.INVISIBLE);
                } else if (i == 1) {
                    viewPager.setCurrentItem(1, true);
                    textImages.setTextColor(getResources().getColor(R.color.colorAccent));
                    textVideos.setTextColor(getResources().getColor(R.color.gray));
                    viewImages.setVisibility(View.VISIBLE);
                    viewVideos.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * Inner class so its constructor can write the activity's imageFragment and videoFragment
     * fields. Building a new adapter replaces both fragments.
     */
    public class MyCreationPagerAdapter extends FragmentPagerAdapter {
        public int count;

        public MyCreationPagerAdapter(FragmentManager supportFragmentManager, int count) {
            super(supportFragmentManager);
            imageFragment = new ImageGalleryFragment();
            videoFragment = new SavedVideosFragment();
            this.count = count;
        }


        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return videoFragment;

                case 1:
                    return imageFragment;

                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return count;
        }
    }


}
