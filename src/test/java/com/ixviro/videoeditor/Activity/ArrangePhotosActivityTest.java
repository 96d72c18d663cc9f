/*
 * Robolectric tests for the screen that orders, edits and deletes the photos picked in the gallery
 * before they are turned into a clip. The screen reads and writes the picked photos through the
 * static songTitles and songPaths lists of EditorHelper, so each test works on that shared state.
 * The open helper seeds those lists, launches the activity and returns once the grid shows one row
 * per path. The drag helper turns a long press plus stepped moves into a reorder. The long test
 * follows the whole flow from gallery selection to the video editor.
 */
package com.ixviro.videoeditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import editor.model.PhotoItem;
import editor.utils.EditorHelper;
import editor.utils.StoragePaths;
import testsupport.Await;
import testsupport.HostBitmaps;
import testsupport.HostMedia;
import testsupport.HostStorage;
import testsupport.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = HostBitmaps.class)
public class ArrangePhotosActivityTest {
    /**
     * Paths of the three sample images, created fresh before each test.
     */
    String red, green, blue;

    /** The selection the gallery leaves behind, then the screen as ArrangePhotosLauncher opens it. */
    ArrangePhotosActivity open(String... paths) {
        // The lists are static and outlive a test, so they are emptied before the new selection is
        // written; each path doubles as its own title.
        EditorHelper.songTitles.clear();
        EditorHelper.songPaths.clear();
        EditorHelper.songTitles.addAll(Arrays.asList(paths));
        EditorHelper.songPaths.addAll(Arrays.asList(paths));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArrangePhotosActivity.class);
        ArrangePhotosActivity activity = Robolectric.buildActivity(ArrangePhotosActivity.class, intent).setup().get();
        // Rows are only usable by the helpers below once bound, so this waits for one child view
        // per path.
        Await.until(() -> activity.recyclerView.getChildCount() == paths.length);
        return activity;
    }

    @Before
    public void selectedPhotos() {
        HostStorage.pin();
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // The three images differ in size and shape: one large landscape, one small landscape and
        // one small portrait.
        red = HostMedia.image(new File(dir, "red.jpg"), 1600, 1200, "red").getPath();
        green = HostMedia.image(new File(dir, "green.jpg"), 80, 60, "green").getPath();
        blue = HostMedia.image(new File(dir, "blue.jpg"), 60, 80, "blue").getPath();
    }

    static View row(RecyclerView grid, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // callers must wait for layout first.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    static String index(RecyclerView grid, int position) {
        return ((TextView) row(grid, position).findViewById(R.id.tvIndex)).getText().toString();
    }

    static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with no meta state.
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    /** Long-presses a row and drags it by dx, as a finger does. */
    static void drag(RecyclerView grid, int position, float dx) {
        View view = row(grid, position);
        // getLeft and getTop are relative to the grid, so the row's centre is given in the grid's
        // own coordinates, where dispatchTouchEvent expects it.
        float x = view.getLeft() + view.getWidth() / 2f, y = view.getTop() + view.getHeight() / 2f;
        grid.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y));
        // The long press comes after DOWN and before any move, as a finger holds still before it
        // drags.
        view.performLongClick();
        // Four equal steps, e.g. dx = -300 moves to x-75, x-150, x-225, x-300, waiting after each
        // for the grid to finish the layout the move triggered.
        for (int step = 1; step <= 4; step++) {
            grid.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, x + dx * step / 4, y));
            Await.until(() -> !grid.isLayoutRequested());
        }
        grid.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x + dx, y));
    }

    static int centrePixel(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // Colour at the decoded image's centre, used to tell frames apart.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void gifMakerReorderDeleteAndNextOpenTheEditorOnAClipOfTheFramesInTheNewOrder() {
        // Descending modification times give the gallery the order red, green, blue, which is the
        // order they are clicked below.
        new File(red).setLastModified(3_000_000_000L);
        new File(green).setLastModified(2_000_000_000L);
        new File(blue).setLastModified(1_000_000_000L);
        MediaStoreProvider.install().add(new File(red), new File(green), new File(blue));
        GalleryActivity gallery = GalleryActivityTest.open(false);
        RecyclerView photos = GalleryActivityTest.openFolder(gallery, 0, 1);
        for (int i = 0; i < 3; i++) {
            photos.getChildAt(i).performClick();
        }
        gallery.nextButton.performClick();
        Intent intent = Await.until(() -> shadowOf(gallery).getNextStartedActivity());
        ArrangePhotosActivity activity = Robolectric.buildActivity(ArrangePhotosActivity.class, intent).setup().get();
        RecyclerView grid = activity.recyclerView;
        Await.until(() -> grid.getChildCount() == 3);
        // Each row shows its place as a two-digit, 1-based number.
        assertEquals(Arrays.asList("01", "02", "03"), Arrays.asList(index(grid, 0), index(grid, 1), index(grid, 2)));
        // Edit and Delete show whole (their pictures are 88 px wide)
        assertEquals(88, row(grid, 0).findViewById(R.id.imageEdit).getWidth());
        assertEquals(88, row(grid, 0).findViewById(R.id.imageDelete).getWidth());

        // Moving the last row left by 2.2 row widths carries it past both other rows, so it lands
        // first and the shared list becomes blue, red, green.
        drag(grid, 2, -2.2f * row(grid, 0).getWidth());
        assertEquals(Arrays.asList(blue, red, green), EditorHelper.songPaths);

        // the rows were bound again after the drop, so row 1's delete removes red
        Await.until(() -> !grid.isLayoutRequested());
        row(grid, 1).findViewById(R.id.imageDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs queued main-thread work so the removal reaches the shared lists before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(blue, green), EditorHelper.songPaths);
        assertFalse(EditorHelper.songTitles.contains(red));

        activity.imageNext.performClick();
        // The progress bar shows while the frames are written, and the activity finishes when they
        // are done.
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        Await.until(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<String> frames = new ArrayList<>();
        for (PhotoItem item : EditorHelper.getInstance().songs) {
            frames.add(item.path);
        }
        File frameDir = StoragePaths.frameDir;
        // Frames are written in the new order as img00.jpg, img01.jpg and so on in the frame
        // directory.
        assertEquals(Arrays.asList(new File(frameDir, "img00.jpg").getPath(), new File(frameDir, "img01.jpg").getPath()), frames);
        assertTrue(Color.blue(centrePixel(frames.get(0))) > 200 && Color.green(centrePixel(frames.get(1))) > 100);
        // the GIF maker's gallery makes the frames one clip, a second each at one even size, and
        // opens the video editor on it
        shadowOf(gallery).receiveResult(intent, shadowOf(activity).getResultCode(), null);
        Intent edit = Await.until(() -> shadowOf(gallery).getNextStartedActivity());
        File clip = new File(edit.getStringExtra("VideoPath"));
        HostMedia.Probe probe = HostMedia.register(clip);
        // Two frames at one second each give 2000 ms.
        assertEquals(Arrays.asList(2000, 720, 720), Arrays.asList(probe.durationMs, probe.width, probe.height));
        VideoEditorActivity editor = Robolectric.buildActivity(VideoEditorActivity.class, edit).setup().get();
        assertEquals(clip.getPath(), editor.videoPath);
    }

    @Test
    public void editOpensThePhotoEditorOnTheRowsPhotoAndPosition() {
        ArrangePhotosActivity activity = open(red, green, blue);
        row(activity.recyclerView, 1).findViewById(R.id.imageEdit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), edit.getComponent().getClassName());
        // Row 1 holds green, the second path passed to open.
        assertEquals(1, edit.getIntExtra("selectedPos", -1));
        assertTrue(edit.getBooleanExtra("isFromArrange", false));
        // The photo handed to the editor is green at its centre.
        assertTrue(Color.green(centrePixel(edit.getStringExtra("Single_Image_Select"))) > 100);
    }

    @Test
    public void nextNeedsTwoPhotos() {
        ArrangePhotosActivity activity = open(red);
        activity.imageNext.performClick();
        // With a single photo, Next only shows this toast and the screen stays open with the
        // button still showing.
        assertEquals("Please select at least 2 photos..", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.imageNext.getVisibility());
    }
}
