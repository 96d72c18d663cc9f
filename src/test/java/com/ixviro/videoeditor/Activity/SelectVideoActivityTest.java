/*
 * Runs the video picker under Robolectric against a fake media index that lists three real files
 * and one that was never written. The tests check that the grid shows only the existing videos,
 * newest first, and that the folder tab groups them and opens the tapped folder's video in the
 * trimmer. They also check that back on the folder tab still leaves the screen after the screen is
 * recreated. deviceVideos runs before each test to write and register the files, and fromHome
 * reaches the picker by replaying the intent that Home starts.
 */
package com.ixviro.videoeditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytenix.magicvdoedit.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import testsupport.Await;
import testsupport.HostMedia;
import testsupport.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class SelectVideoActivityTest {
    File older, newer, other;

    @Before
    public void deviceVideos() {
        File root = Environment.getExternalStorageDirectory();
        // The three clips differ only in path and modification time, so any order the picker shows
        // comes from lastModified alone.
        older = HostMedia.video(new File(root, "DCIM/Camera/older.mp4"), 1, 64, 48, false);
        newer = HostMedia.video(new File(root, "DCIM/Camera/newer.mp4"), 1, 64, 48, false);
        other = HostMedia.video(new File(root, "Movies/other.mp4"), 1, 64, 48, false);
        // These times make the order newer (3e9), then other (2e9), then older (1e9), so the first
        // grid cell is newer.mp4.
        older.setLastModified(1_000_000_000L);
        newer.setLastModified(3_000_000_000L);
        other.setLastModified(2_000_000_000L);
        // gone is registered but never created on disk, so the picker has to drop it, which is why
        // the grid below counts 3 and not 4.
        File gone = new File(root, "DCIM/Camera/gone.mp4");
        MediaStoreProvider.install().add(older, newer, other, gone);
    }

    /** Home's video button, as the user reaches the screen. */
    static SelectVideoActivity fromHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btnVideoEditor).performClick();
        // Building the picker from the intent Home really started keeps whatever extras Home puts
        // on it.
        return Robolectric.buildActivity(SelectVideoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void tappingAVideoOpensTheTrimmerOnIt() {
        SelectVideoActivity activity = fromHome();
        // Await.until keeps polling until the lambda returns non-null, because the grid is filled
        // after the screen is set up.
        GridView grid = Await.until(() -> (GridView) activity.findViewById(R.id.gridVideo));
        assertEquals(3, grid.getAdapter().getCount());
        // A child view exists only after the adapter has laid out, so this needs its own wait.
        View first = Await.until(() -> grid.getChildAt(0));
        first.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoTrimmerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(newer.getPath(), started.getStringExtra("VideoPath"));
    }

    @Test
    public void folderTabListsFoldersAndOpensAVideoOfTheTappedOne() {
        SelectVideoActivity activity = fromHome();
        activity.findViewById(R.id.layoutFolder).performClick();
        RecyclerView folders = Await.until(() -> {
            RecyclerView list = activity.findViewById(R.id.recyclerGalleryFolder);
            // Returns null until the list exists, has an adapter and shows both folders (Camera
            // and Movies), so the wait ends only once the folder list is complete.
            return list != null && list.getAdapter() != null && list.getChildCount() == 2 ? list : null;
        });
        // newest first: Camera (newer.mp4) then Movies
        folders.getChildAt(1).performClick();
        // Movies holds only other.mp4, so child 0 of this grid must be that file.
        GridView grid = activity.findViewById(R.id.gridImages);
        assertEquals(View.VISIBLE, grid.getVisibility());
        View video = Await.until(() -> grid.getChildAt(0));
        video.performClick();
        assertEquals(other.getPath(), shadowOf(activity).getNextStartedActivity().getStringExtra("VideoPath"));
        // Back from a folder's videos must return to the folder list instead of leaving the
        // screen.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recyclerGalleryFolder).getVisibility());
    }

    @Test
    public void afterTheScreenIsRecreatedBackOnTheFolderTabLeavesIt() {
        // recreate() rebuilds the activity from scratch before the folder tab is used, and back
        // must then finish the screen.
        SelectVideoActivity activity = Robolectric.buildActivity(SelectVideoActivity.class).setup().recreate().get();
        activity.findViewById(R.id.layoutFolder).performClick();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
