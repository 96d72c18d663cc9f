/*
 * Robolectric tests for the My Creations screen, reached from Home's button. The screen lists
 * saved videos and images in two fragments, and each row can be opened, shared or deleted. open
 * builds Home, clicks its button and builds the screen from the intent Home started. rows waits
 * until a grid shows an exact number of children, and name reads a row's title by child index. The
 * tests create files in the StoragePaths folders before opening the screen, so the lists are
 * filled when it loads.
 */
package com.ixviro.videoeditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sytenix.magicvdoedit.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import editor.utils.StoragePaths;
import testsupport.Await;
import testsupport.HostMedia;
import testsupport.HostStorage;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCreationActivityTest {
    @Before
    public void emptyDevice() {
        // Called before each test creates files.
        HostStorage.pin();
    }

    /**
     * Reads by child index, so it assumes the visible children follow adapter order.
     */
    static String name(RecyclerView grid, int row) {
        return ((TextView) grid.getChildAt(row).findViewById(R.id.textVideoName)).getText().toString();
    }

    /** Home's My Creations button, then the screen it opens. */
    static MyCreationActivity open() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnMyCreation).performClick();
        return Robolectric.buildActivity(MyCreationActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    static RecyclerView rows(RecyclerView grid, int count) {
        // Returning null keeps Await polling, so this returns the grid only once the exact count
        // is reached.
        return Await.until(() -> grid.getChildCount() == count ? grid : null);
    }

    @Test
    public void savedVideosAndImagesNewestFirstOpenShareAndDelete() {
        File older = HostMedia.video(new File(StoragePaths.videoDirectory, "older.mp4"), 1, 64, 48, false);
        File newer = HostMedia.video(new File(StoragePaths.videoDirectory, "newer.mp4"), 1, 64, 48, false);
        // Modification times decide the order: newer, with the later time, must come first.
        older.setLastModified(1_000_000_000L);
        newer.setLastModified(2_000_000_000L);
        File photo = HostMedia.image(new File(StoragePaths.imagesDir, "photo.jpg"), 64, 48, "red");
        MyCreationActivity activity = open();

        RecyclerView videos = rows(activity.videoFragment.recyclerView, 2);
        assertEquals("newer.mp4", name(videos, 0));
        videos.getChildAt(0).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(newer.getPath(), play.getStringExtra("videoPath"));

        // Sharing goes through a chooser. Its wrapped ACTION_SEND carries a content URI from the
        // app's file provider authority, whose path ends with the file name.
        videos.getChildAt(0).findViewById(R.id.imageShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.sytenix.magicvdoedit.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/newer.mp4"));

        // Deleting asks first. The positive button confirms, and idling the main looper runs the
        // work posted after it.
        videos.getChildAt(1).findViewById(R.id.imageDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(older.exists());
        // The list shrinks from 2 rows to 1 once the older file is gone.
        rows(activity.videoFragment.recyclerView, 1);

        // The images tab switches the pager to page 1.
        activity.layoutImages.performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.viewImages.getVisibility());
        RecyclerView images = rows(activity.imageFragment.imageGrid, 1);
        images.getChildAt(0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(SavedPhotoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(photo.getPath(), open.getStringExtra("saveImagePath"));
    }

    @Test
    public void deletingTheLastImageShowsTheEmptyView() {
        File photo = HostMedia.image(new File(StoragePaths.imagesDir, "only.jpg"), 64, 48, "red");
        MyCreationActivity activity = open();
        RecyclerView images = rows(activity.imageFragment.imageGrid, 1);
        // Deleting the only image shows the image fragment's empty view. The video list is empty
        // too, because no videos were created.
        images.getChildAt(0).findViewById(R.id.imageDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(photo.exists());
        assertEquals(View.VISIBLE, activity.imageFragment.llrNodata.getVisibility());
        assertEquals(View.VISIBLE, activity.videoFragment.emptyView.getVisibility());
    }
}
