/*
 * Robolectric tests for the photo editor screen. Each test opens it through PhotoEditing.open on a
 * 200 by 150 photo made in a temporary folder. The tests drive the tool panels (filter, adjust,
 * sticker, text), touch gestures on the PhotoEditorView that the activity keeps in a static field,
 * saving from the gallery and from the arrange screen, and back handling with its discard dialog.
 * Helpers look up list choices by label, lay out the sticker grid by hand so its first cell
 * exists, and fetch the text dialog fragment after pending main-thread work has run.
 */
package com.ixviro.videoeditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.PhotoEditing.click;
import static testsupport.PhotoEditing.near;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixviro.videoeditor.PhotoEditor.photoeditor.PhotoEditorView;
import com.sytenix.magicvdoedit.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.wysaid.texUtils.TextureRenderer;

import java.io.File;
import java.util.Arrays;

import testsupport.Await;
import testsupport.PhotoEditing;

import app.photo.editor.filter.BlendTool;
import app.photo.editor.sticker.TextSticker;
import app.photo.editor.text.TextEditorDialog;
import app.photo.editor.ui.sticker.core.Sticker;
import editor.utils.EditorHelper;
import editor.utils.StoragePaths;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditImageActivityTest {
    /**
     * The photo's colour; saved pixels outside any sticker are compared against it.
     */
    private static final int PHOTO = Color.rgb(20, 60, 200);

    /**
     * TemporaryFolder creates a fresh folder for each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private String photo;

    @Before
    public void makePhoto() throws Exception {
        photo = PhotoEditing.photo(tmp.getRoot(), PHOTO, PHOTO);
    }

    /**
     * A null extras intent opens the editor as the gallery does; the arrange test passes its
     * position and flag here.
     */
    private EditImageActivity open(Intent extras) {
        return PhotoEditing.open(photo, extras);
    }

    /**
     * Down time is 0 and event time is explicit, so tests control the spacing between taps, e.g.
     * for a double tap.
     */
    private static void touch(View view, int action, float x, float y, long time) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, y, 0));
    }

    /**
     * Returns the child whose text equals label and fails naming the label when none does; every
     * child is cast to TextView.
     */
    private static View choice(EditImageActivity activity, int list, String label) {
        LinearLayout choices = activity.findViewById(list);
        for (int i = 0; i < choices.getChildCount(); i++) {
            if (label.contentEquals(((android.widget.TextView) choices.getChildAt(i)).getText())) {
                return choices.getChildAt(i);
            }
        }
        throw new AssertionError(label);
    }

    private static View firstSticker(EditImageActivity activity) {
        ViewGroup pager = activity.findViewById(R.id.stickerPager);
        RecyclerView grid = (RecyclerView) pager.getChildAt(0);
        // The grid is measured and laid out by hand at 320 by 200, so that its first cell is
        // created and can be clicked.
        grid.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 320, 200);
        return grid.getChildAt(0);
    }

    private static TextEditorDialog textDialog(EditImageActivity activity) {
        // Pending main-thread work runs first so the dialog fragment's transaction is committed;
        // the lookup returns null if no dialog was shown.
        shadowOf(Looper.getMainLooper()).idle();
        return (TextEditorDialog) activity.getSupportFragmentManager().findFragmentByTag("TextEditorDialogFragment");
    }

    private static void addText(EditImageActivity activity, String text) {
        // Opening the text tool shows the dialog, whose Done button adds the typed text as a
        // sticker.
        click(activity.findViewById(R.id.toolText));
        TextEditorDialog dialog = textDialog(activity);
        ((EditText) dialog.getView().findViewById(R.id.textInput)).setText(text);
        click(dialog.getView().findViewById(R.id.textDone));
    }

    @Test
    public void opensThePhotoOfTheGallery() {
        EditImageActivity activity = open(null);
        PhotoEditorView view = EditImageActivity.photoEditorView;
        assertEquals(200, view.sourceBitmap.getWidth());
        assertEquals(150, view.sourceBitmap.getHeight());
        assertEquals(View.VISIBLE, activity.toolsPanel.getVisibility());
        assertFalse(activity.isFromArrange);
    }

    @Test
    public void filterWithIntensity() {
        EditImageActivity activity = open(null);
        click(activity.findViewById(R.id.toolFilter));
        assertEquals(View.VISIBLE, activity.filterPanel.getVisibility());
        assertEquals(View.GONE, activity.toolsPanel.getVisibility());
        click(choice(activity, R.id.filterList, "Mono"));
        // Mono applies the filter configuration that sets saturation to 0.
        assertEquals("@adjust saturation 0", EditImageActivity.photoEditorView.getGLSurfaceView().mFilterConfig);
        activity.intensityBar.setProgress(35);
        // Intensity is the bar's progress over 100, e.g. 35 gives 0.35.
        assertEquals(0.35f, EditImageActivity.photoEditorView.getGLSurfaceView().mFilterIntensity, 1e-6);
    }

    @Test
    public void adjustMapsTheBarOntoMinDefaultMax() {
        EditImageActivity activity = open(null);
        click(activity.findViewById(R.id.toolAdjust));
        assertEquals(View.VISIBLE, activity.adjustPanel.getVisibility());
        click(choice(activity, R.id.adjustList, "contrast"));
        // Index 1 of the parameter list is the contrast entry chosen above.
        BlendTool.Param contrast = activity.blendTool.paramList.get(1);
        SeekBar bar = activity.adjustBar;
        // The bar maps 0 to 50 linearly from the minimum 0.1 to the default 1, and 50 to 100 from
        // 1 to the maximum 3, e.g. 25 gives 0.1 + 0.5 × 0.9 = 0.55 and 75 gives 1 + 0.5 × 2 = 2.
        float[][] expected = {{0, 0.1f}, {25, 0.55f}, {50, 1f}, {75, 2f}, {100, 3f}};
        for (float[] e : expected) {
            bar.setProgress((int) e[0]);
            assertEquals(e[1], contrast.value, 1e-5);
            // The surface's intensity follows the chosen parameter's value.
            assertEquals(e[1], EditImageActivity.photoEditorView.getGLSurfaceView().mFilterIntensity, 1e-5);
        }
        // Moving the bar for contrast leaves the next parameter at 1.
        assertEquals(1f, activity.blendTool.paramList.get(2).value, 0);
        click(choice(activity, R.id.adjustList, "brightness"));
        // Switching to brightness puts the bar back at 50, its default point.
        assertEquals(50, bar.getProgress());
    }

    @Test
    public void stickerIsPickedMovedFadedAndDeleted() {
        EditImageActivity activity = open(null);
        click(activity.findViewById(R.id.toolSticker));
        assertEquals(View.VISIBLE, activity.stickerPanel.getVisibility());
        click(firstSticker(activity));
        PhotoEditorView view = EditImageActivity.photoEditorView;
        assertEquals(1, view.getStickers().size());
        Sticker sticker = view.getCurrentSticker();
        // While a sticker is selected, the progress bar serves as its opacity control, starting at
        // 255.
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        assertEquals(255, activity.progressBar.getProgress());

        PointF start = view.centerOf(sticker);
        touch(view, MotionEvent.ACTION_DOWN, start.x, start.y, 1000);
        // A drag of 30 by 10 pixels must move the sticker's centre by the same amount.
        touch(view, MotionEvent.ACTION_MOVE, start.x + 30, start.y + 10, 1100);
        touch(view, MotionEvent.ACTION_UP, start.x + 30, start.y + 10, 1200);
        assertEquals(start.x + 30, view.centerOf(sticker).x, 0.5);
        assertEquals(start.y + 10, view.centerOf(sticker).y, 0.5);

        activity.progressBar.setProgress(100);
        // The bar's value is copied to the selected sticker.
        assertEquals(100, sticker.getProgress());

        float[] corner = {0, 0};
        // Maps the sticker's top-left corner to view coordinates; a tap there deletes the sticker
        // and hides the bar.
        sticker.matrix.mapPoints(corner);
        touch(view, MotionEvent.ACTION_DOWN, corner[0], corner[1], 2000);
        touch(view, MotionEvent.ACTION_UP, corner[0], corner[1], 2100);
        assertTrue(view.getStickers().isEmpty());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void textIsAddedAndEditedByADoubleTap() {
        EditImageActivity activity = open(null);
        addText(activity, "Hello");
        PhotoEditorView view = EditImageActivity.photoEditorView;
        assertEquals("Hello", ((TextSticker) view.getStickers().get(0)).info.text);

        PointF c = view.centerOf(view.getStickers().get(0));
        // Two taps 100 ms apart on the sticker form a double tap, which opens the text dialog on
        // that sticker.
        touch(view, MotionEvent.ACTION_DOWN, c.x, c.y, 5000);
        touch(view, MotionEvent.ACTION_UP, c.x, c.y, 5050);
        touch(view, MotionEvent.ACTION_DOWN, c.x, c.y, 5150);
        touch(view, MotionEvent.ACTION_UP, c.x, c.y, 5200);
        TextEditorDialog dialog = textDialog(activity);
        EditText input = dialog.getView().findViewById(R.id.textInput);
        assertEquals("Hello", input.getText().toString());
        input.setText("Bye");
        // Editing replaces the text of the same sticker rather than adding a new one.
        click(dialog.getView().findViewById(R.id.textDone));
        assertEquals(1, view.getStickers().size());
        assertEquals("Bye", ((TextSticker) view.getStickers().get(0)).info.text);
    }

    @Test
    public void cancellingATextEditSelectsTheStickerAgain() {
        EditImageActivity activity = open(null);
        addText(activity, "Hi");
        PhotoEditorView view = EditImageActivity.photoEditorView;
        Sticker sticker = view.getStickers().get(0);
        // Calls the edit callback directly, as a double tap would; the sticker stays unselected
        // while the dialog is open, and cancelling selects it again.
        view.stickerOperationListener.onStickerEdit(sticker);
        assertFalse(sticker.handling);
        click(textDialog(activity).getView().findViewById(R.id.textCancel));
        assertTrue(sticker.handling);
        assertEquals(1, view.getStickers().size());
    }

    @Test
    public void saveWritesThePhotoWithItsStickerAndOpensIt() {
        EditImageActivity activity = open(null);
        click(activity.findViewById(R.id.toolSticker));
        click(firstSticker(activity));
        // Just above the round sticker's top, just inside its top and inside its bottom, where the
        // picture has them as the user sees it.
        Sticker placed = EditImageActivity.photoEditorView.getCurrentSticker();
        float w = placed.getWidth(), h = placed.getHeight();
        // Sticker-local points at mid-width: a tenth of the height above the top, a tenth inside
        // the top, and a tenth inside the bottom.
        float[] rims = {w / 2, -h / 10, w / 2, h / 10, w / 2, h * 0.9f};
        placed.matrix.mapPoints(rims);
        TextureRenderer.Viewport shown = EditImageActivity.photoEditorView.getGLSurfaceView().getRenderViewport();
        int[] at = new int[rims.length];
        for (int i = 0; i < rims.length; i++) {
            // Converts view coordinates to pixels of the 200-wide photo: subtract the viewport
            // origin, then scale by 200 over the viewport width, e.g. x 220 with origin 20 and
            // width 400 gives 100.
            at[i] = Math.round((rims[i] - (i % 2 == 0 ? shown.x : shown.y)) * 200f / shown.width);
        }
        click(activity.findViewById(R.id.imgSave));
        // Saving runs in the background and the screen finishes when it is done.
        Await.until(activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SavedPhotoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("edit", next.getStringExtra("type"));
        File saved = new File(next.getStringExtra("saveImagePath"));
        assertEquals(StoragePaths.imagesDir, saved.getParentFile());
        Bitmap result = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(200, result.getWidth());
        assertEquals(150, result.getHeight());
        // The corner at (5, 5) keeps the photo's colour.
        assertTrue(near(PHOTO, result.getPixel(5, 5)));
        Bitmap sticker = BitmapFactory.decodeResource(activity.getResources(), R.drawable.sticker_c0_1);
        // The sticker was placed at the photo's centre, so the centre pixel matches the middle of
        // the sticker image.
        assertTrue(near(sticker.getPixel(48, 48), result.getPixel(100, 75)));
        for (int i = 0; i < 3; i++) {
            // The point above the sticker shows the photo; the two points inside show the sticker,
            // so it is saved where it was seen.
            assertTrue(near(i == 0 ? PHOTO : sticker.getPixel(48, 48), result.getPixel(at[2 * i], at[2 * i + 1])));
        }
    }

    @Test
    public void saveFromArrangeReplacesThatPhotoAndReturns() {
        // Seeds the static list that an arrange-mode save writes into.
        EditorHelper.songPaths.clear();
        EditorHelper.songPaths.addAll(Arrays.asList("a.jpg", "b.jpg", "c.jpg"));
        Intent extras = new Intent().putExtra("selectedPos", 1).putExtra("isFromArrange", true);
        EditImageActivity activity = open(extras);
        click(activity.findViewById(R.id.imgSave));
        Await.until(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // From the arrange screen, saving returns RESULT_OK and opens no other screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        File saved = new File(EditorHelper.songPaths.get(1));
        assertEquals(StoragePaths.dir, saved.getParentFile());
        assertEquals(200, BitmapFactory.decodeFile(saved.getPath()).getWidth());
        // Only the entry at selectedPos is replaced, by a file in StoragePaths.dir; the other
        // entries stay.
        assertEquals(Arrays.asList("a.jpg", "c.jpg"), Arrays.asList(EditorHelper.songPaths.get(0), EditorHelper.songPaths.get(2)));
    }

    @Test
    public void backClosesTheToolThenAsksBeforeDiscarding() throws Exception {
        EditImageActivity activity = open(null);
        click(activity.findViewById(R.id.toolFilter));
        // With a tool open, back only returns to the tools panel.
        click(activity.findViewById(R.id.imgBack));
        assertEquals(View.VISIBLE, activity.toolsPanel.getVisibility());
        assertEquals(View.GONE, activity.filterPanel.getVisibility());

        click(activity.findViewById(R.id.imgBack));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button keeps the user editing.
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        StoragePaths.tempDir.mkdirs();
        File left = new File(StoragePaths.tempDir, "doodle.png");
        // A leftover temporary file, which confirming the discard must delete along with clearing
        // tempFile.
        assertTrue(left.createNewFile());
        activity.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
        assertFalse(left.exists());
        assertNull(activity.tempFile);
    }
}
