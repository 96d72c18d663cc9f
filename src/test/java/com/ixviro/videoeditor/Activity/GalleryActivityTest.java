/*
 * Exercises the photo gallery in the two modes Home opens it in. Edit mode sends one tapped photo
 * to the image editor. Multi mode collects photos into EditorHelper.songPaths and hands them to
 * the arrange screen for a result. devicePhotos writes four images under external storage with
 * fixed modified times and installs them in the media store provider, which the gallery reads off
 * the main thread. The Await helpers poll until folder and photo rows are bound. open and
 * openFolder are static so MagicActivityTest can reuse the same path into the gallery. Native
 * graphics mode lets BitmapFactory decode and measure the real image files.
 */
package com.ixviro.videoeditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytenix.magicvdoedit.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import editor.utils.EditorHelper;
import testsupport.Await;
import testsupport.HostBitmaps;
import testsupport.HostMedia;
import testsupport.HostStorage;
import testsupport.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = HostBitmaps.class)
public class GalleryActivityTest {
    /**
     * Kept as fields so tests can compare paths and rewrite a file's contents.
     */
    File big, small, anim, trip;
    /**
     * Kept so a test can add more photos to the same provider after setup.
     */
    MediaStoreProvider store;

    @Before
    public void devicePhotos() {
        HostStorage.pin();
        File root = Environment.getExternalStorageDirectory();
        small = HostMedia.image(new File(root, "DCIM/Camera/small.jpg"), 80, 60, "gray");
        big = HostMedia.image(new File(root, "DCIM/Camera/big.jpg"), 1600, 1200, "gray");
        anim = HostMedia.image(new File(root, "DCIM/Camera/anim.gif"), 40, 30, "gray");
        trip = HostMedia.image(new File(root, "Pictures/trips/trip.jpg"), 80, 60, "gray");
        // The modified times order the photos small < trip < big < anim. Camera's newest-first
        // list is therefore anim, big, small, and with the GIF dropped, big is row 0 and small is
        // row 1.
        small.setLastModified(1_000_000_000L);
        big.setLastModified(3_000_000_000L);
        anim.setLastModified(4_000_000_000L);
        trip.setLastModified(2_000_000_000L);
        // This gives two folders, Camera (small, big, anim) and trips (trip), which sort by name
        // to indices 0 and 1.
        store = MediaStoreProvider.install().add(small, big, anim, trip);
    }

    /** Home's Photo Editor (edit mode) or GIF Maker (multi mode) button, then the gallery it opens. */
    static GalleryActivity open(boolean editMode) {
        // The gallery is built from the intent the button actually started, so it runs in whatever
        // mode that button chose.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(editMode ? R.id.btnPhotoEditor : R.id.btnGifMaker).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
    }

    /** Waits for the folder list, then opens the folder at index (folders are sorted by name). */
    static RecyclerView openFolder(GalleryActivity gallery, int index, int folders) {
        RecyclerView list = gallery.findViewById(R.id.recyclerFolders);
        // Polls until exactly the expected number of folder rows is laid out, then returns the row
        // at index. Passing the count avoids tapping a list that is still filling.
        View folder = Await.until(() -> list.getChildCount() == folders ? list.getChildAt(index) : null);
        folder.findViewById(R.id.imageFolder).performClick();
        // Waits until every photo of the folder has a child view, because callers index children
        // by photo position.
        return Await.until(() -> gallery.recyclerView.getChildCount() == gallery.photos.size() ? gallery.recyclerView : null);
    }

    @Test
    public void editModeOpensTheTappedPhotoInTheEditorAsAScaledCopy() {
        GalleryActivity gallery = open(true);
        // In edit mode the Next button stays hidden.
        assertEquals(View.GONE, gallery.nextButton.getVisibility());
        RecyclerView photos = openFolder(gallery, 0, 2);
        assertEquals("Camera", gallery.folderNameText.getText().toString());
        // newest first, the GIF left out
        assertEquals(Arrays.asList(big.getPath(), small.getPath()), Arrays.asList(gallery.photos.get(0).path, gallery.photos.get(1).path));

        // Both taps land before the editor returns, and only the first one (big, row 0) may start
        // an activity.
        photos.getChildAt(0).performClick();
        photos.getChildAt(1).performClick();
        Intent started = shadowOf(gallery).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), started.getComponent().getClassName());
        assertNull("a second tap before returning opens nothing", shadowOf(gallery).getNextStartedActivity());
        // Reads only the header of the copy the editor received. The 1600 by 1200 photo arrives as
        // 1000 by 750, the same 4:3 ratio, which shows a scaled copy rather than the original
        // file.
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(started.getStringExtra("Single_Image_Select"), size);
        assertEquals(1000, size.outWidth);
        assertEquals(750, size.outHeight);
        // Edit mode leaves the shared selection list untouched.
        assertTrue(EditorHelper.songPaths.isEmpty());
    }

    @Test
    public void aPhotoThatCannotBeReadOpensTheEditorWithoutACopy() throws Exception {
        // Overwriting the file moves its modified time to now, which would make small the newest
        // photo. Resetting the time keeps small at row 1.
        Files.write(small.toPath(), "not a picture".getBytes());
        small.setLastModified(1_000_000_000L);
        GalleryActivity gallery = open(true);
        openFolder(gallery, 0, 2).getChildAt(1).performClick();
        Intent started = shadowOf(gallery).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), started.getComponent().getClassName());
        // No copy could be made, so the editor gets no Single_Image_Select extra.
        assertNull(started.getStringExtra("Single_Image_Select"));
        // Passes only if the editor sets up without that extra.
        Robolectric.buildActivity(EditImageActivity.class, started).setup();
    }

    @Test
    public void multiModeSelectsPhotosAndNextOpensArrangeForItsResult() {
        GalleryActivity gallery = open(false);
        RecyclerView photos = openFolder(gallery, 0, 2);
        // Tapping big gives one selection, and Next refuses with a toast because fewer than two
        // photos are selected.
        photos.getChildAt(0).performClick();
        TextView count = gallery.selectedCountText;
        assertEquals("1 Selected", count.getText().toString());
        gallery.nextButton.performClick();
        assertEquals("Select at least 2 Photos.", ShadowToast.getTextOfLatestToast());

        photos.getChildAt(1).performClick();
        // Back from a photo list returns to the folder list instead of closing the gallery.
        gallery.onBackPressed();
        assertEquals(View.VISIBLE, gallery.folderLayout.getVisibility());
        // Index 1 is trips. Its only photo adds a third path, and songPaths keeps tap order: big,
        // small, trip.
        openFolder(gallery, 1, 2).getChildAt(0).performClick();
        assertEquals("3 Selected", count.getText().toString());
        assertEquals(Arrays.asList(big.getPath(), small.getPath(), trip.getPath()), EditorHelper.songPaths);
        // a second tap takes a photo out again
        gallery.recyclerView.getChildAt(0).performClick();
        assertEquals(Arrays.asList(big.getPath(), small.getPath()), EditorHelper.songPaths);

        gallery.nextButton.performClick();
        // Arrange is started for a result after the click returns, so the test polls for it; 111
        // is its request code.
        ShadowActivity.IntentForResult arrange = Await.until(() -> shadowOf(gallery).getNextStartedActivityForResult());
        assertEquals(ArrangePhotosActivity.class.getName(), arrange.intent.getComponent().getClassName());
        assertEquals(111, arrange.requestCode);
    }

    /**
     * The tall h2000dp screen lets all sixteen photos of the new folder be laid out as children,
     * which openFolder waits for and the loop below taps.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void atMostFifteenPhotosCanBeSelected() {
        File root = Environment.getExternalStorageDirectory();
        for (int i = 0; i < 16; i++) {
            // Sixteen photos go into a new Many folder, which sorts between Camera and trips, at
            // index 1 of three.
            store.add(HostMedia.image(new File(root, "Many/p" + i + ".jpg"), 16, 16, "gray"));
        }
        GalleryActivity gallery = open(false);
        RecyclerView photos = openFolder(gallery, 1, 3);
        // The first fifteen taps are accepted. The sixteenth is refused with a toast and leaves
        // the list at 15.
        for (int i = 0; i < 16; i++) {
            photos.getChildAt(i).performClick();
        }
        assertEquals(15, EditorHelper.songPaths.size());
        assertEquals("Max 15 Photos can be Selected.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDeviceWithoutPhotosShowsTheEmptyView() {
        // A fresh provider with nothing added replaces the one from devicePhotos, so the gallery
        // finds no photos.
        MediaStoreProvider.install();
        GalleryActivity gallery = open(true);
        // The empty view is checked only after the progress view hides, once loading has ended.
        Await.until(() -> gallery.progressView.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, gallery.emptyView.getVisibility());
    }
}
