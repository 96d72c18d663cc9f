/*
 * Robolectric tests of the photo editor's tools: crop, rotate and flip, beauty, mosaic and doodle.
 * Each test runs on a two-colour photo made by PhotoEditing in a temporary folder. The assertions
 * read that photo as 200 by 150, red on the left and blue on the right. tool clicks a toolbar
 * button and waits until the fragment with the given tag is laid out. Results are read from the
 * static photoEditorView.sourceBitmap once the tool has closed. Doodle instead runs as a separate
 * activity whose result is passed back to the editor by hand.
 */
package com.ixviro.videoeditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.PhotoEditing.click;
import static testsupport.PhotoEditing.near;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixviro.videoeditor.PhotoEditor.features.doodle.DoodleActivity;
import com.ixviro.videoeditor.PhotoEditor.simplecropview.CropImageView;
import com.ixviro.videoeditor.PhotoEditor.views.MosaicView;
import com.sytenix.magicvdoedit.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Semaphore;

import app.beauty.dialog.BeautyDialog;
import app.beauty.dialog.MosaicFragment;
import app.crop.ratio.CropDialogFragment;
import app.photo.editor.ui.mode.ImageMode;
import app.photo.editor.ui.sticker.core.ImageSticker;
import testsupport.Await;
import testsupport.PhotoEditing;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoToolsTest {
    /**
     * The photo's two colours, also used as the targets that near compares edited pixels against.
     */
    private static final int RED = Color.rgb(220, 30, 30), BLUE = Color.rgb(30, 30, 220);

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private String photo;
    private EditImageActivity activity;

    @Before
    public void openEditor() throws Exception {
        photo = PhotoEditing.photo(tmp.getRoot(), RED, BLUE);
        activity = PhotoEditing.open(photo, null);
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T tool(int button, String tag) {
        click(activity.findViewById(button));
        return (T) Await.until(() -> {
            Fragment tool = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return tool != null && tool.getView() != null && tool.getView().getWidth() > 0 ? tool : null;
        });
    }

    private boolean closed(String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag) == null;
    }

    private static Bitmap edited() {
        // A static field, so it reflects the last photo the editor loaded.
        return EditImageActivity.photoEditorView.sourceBitmap;
    }

    /**
     * Sends one drag as down, ten evenly spaced moves and up, then idles the looper for posted
     * work. For example, from x 0 to 200 the moves go 20, 40, …, 200.
     */
    private static void stroke(View view, float x0, float y0, float x1, float y1) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, i, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 11, MotionEvent.ACTION_UP, x1, y1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View item(RecyclerView list, int position) {
        // Holders exist only after layout, so the looper is idled before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void cropToARatio() {
        CropDialogFragment crop = tool(R.id.toolCrop, "crop");
        // Ratio item 1 gives a square: the crop result is 150 by 150.
        click(item(crop.getView().findViewById(R.id.fixed_ratio_list), 1).findViewById(R.id.aspect_ratio_preview));
        click(crop.getView().findViewById(R.id.imgSave));
        // Cropping finishes off the click, so both the close and the new width are awaited.
        Await.until(() -> closed("crop") && edited().getWidth() == 150);
        assertEquals(150, edited().getHeight());
        // The left side is still red and the right side still blue. The editor returns to no mode
        // and shows its tools panel.
        assertTrue(near(RED, edited().getPixel(10, 75)));
        assertTrue(near(BLUE, edited().getPixel(140, 75)));
        assertEquals(ImageMode.NONE, activity.currentMode);
        assertEquals(View.VISIBLE, activity.toolsPanel.getVisibility());
    }

    @Test
    public void cropClosedWhileSavingLeavesTheEditorTouchable() {
        CropDialogFragment crop = tool(R.id.toolCrop, "crop");
        // The semaphore keeps the first queued task busy until release.
        Semaphore cropping = new Semaphore(0);
        AsyncTask.execute(cropping::acquireUninterruptibly); // the crop task waits behind this one
        // Save is clicked and the crop is closed while the crop task cannot yet run.
        click(crop.getView().findViewById(R.id.imgSave));
        click(crop.getView().findViewById(R.id.imgClose));
        cropping.release();
        Await.until(() -> closed("crop") && crop.loadingView.getVisibility() == View.GONE);
        // A zero result for the NOT_TOUCHABLE bit means the window takes touches again after the
        // crop ends.
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Test
    public void rotateAndFlipTurnThePicture() {
        CropDialogFragment crop = tool(R.id.toolCrop, "crop");
        CropImageView view = crop.cropView;
        click(crop.getView().findViewById(R.id.rotate));
        // Rotation animates, so a second of looper time lets it finish at 90 degrees.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(view.rotating);
        assertEquals(90f, view.angle, 0);
        click(crop.getView().findViewById(R.id.v_flip));
        click(crop.getView().findViewById(R.id.imgSave));
        // A quarter turn plus a vertical flip turns 200 by 150 into 150 by 200. Blue ends up at
        // the top (y 10) and red at the bottom (y 190).
        Await.until(() -> closed("crop") && edited().getWidth() == 150);
        assertEquals(200, edited().getHeight());
        assertTrue(near(BLUE, edited().getPixel(75, 10)));
        assertTrue(near(RED, edited().getPixel(75, 190)));
    }

    @Test
    public void beautyShowsEachGuideOnceDeformsByTheRulerAndSavesBack() {
        BeautyDialog beauty = tool(R.id.toolBeauty, "beauty");
        // Waits for the deform filter before using the face tools.
        Await.until(() -> beauty.deformFilter != null);
        click(beauty.getView().findViewById(R.id.wrapFace));
        // The first use shows a guide dialog. Done closes it and stores first_face as false in the
        // preferences.
        AlertDialog guide = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        click(guide.findViewById(R.id.btnDone));
        assertFalse(guide.isShowing());
        assertFalse(activity.getSharedPreferences("PHOTO_EDITOR_PRO_2019", Context.MODE_PRIVATE).getBoolean("first_face", true));
        Await.until(() -> beauty.loadingView.getVisibility() == View.GONE);

        ImageSticker chin = (ImageSticker) beauty.photoEditorView.getStickers().get(0);
        View ruler = beauty.intensitySeekBar;
        // One ruler step is 8 dp in pixels. Dragging five steps left of centre sets the radius to
        // 5; at density 1, that is a 40-pixel drag.
        float step = 8 * activity.getResources().getDisplayMetrics().density;
        stroke(ruler, ruler.getWidth() / 2f, 10, ruler.getWidth() / 2f - 5 * step, 10);
        assertEquals(5, chin.deformRadius);

        // A second use shows no new dialog, because the guide was already marked as seen.
        int dialogs = ShadowDialog.getShownDialogs().size();
        click(beauty.getView().findViewById(R.id.wrapFace));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        Await.until(() -> beauty.loadingView.getVisibility() == View.GONE);

        click(beauty.getView().findViewById(R.id.imgSave));
        Await.until(() -> closed("beauty"));
        assertEquals(ImageMode.NONE, activity.currentMode);
        // Saving beauty keeps the photo's full 200-pixel width.
        assertEquals(200, edited().getWidth());
        assertTrue(near(RED, edited().getPixel(10, 75)));
    }

    @Test
    public void mosaicBlursWhereBrushed() {
        MosaicFragment mosaic = tool(R.id.toolMosaic, "mosaic");
        MosaicView view = mosaic.mosaicView;
        // A vertical stroke runs down the middle, across the border between the two colours.
        stroke(view, view.getWidth() / 2f, 0, view.getWidth() / 2f, view.getHeight());
        click(mosaic.getView().findViewById(R.id.imgSave));
        Await.until(() -> closed("mosaic"));
        int brushed = edited().getPixel(100, 75);
        // Pure RED has blue 30 and pure BLUE has red 30. Both channels above 70 means the brushed
        // pixel mixes the two sides.
        assertTrue(Color.red(brushed) > 70 && Color.blue(brushed) > 70);
        assertTrue(near(RED, edited().getPixel(10, 75)));
        assertTrue(near(BLUE, edited().getPixel(190, 75)));
    }

    @Test
    public void mosaicPatternWithUndoAndRedo() {
        MosaicFragment mosaic = tool(R.id.toolMosaic, "mosaic");
        MosaicView view = mosaic.mosaicView;
        // Picks mosaic item 1, a pattern instead of the blur.
        click(item(mosaic.getView().findViewById(R.id.rvMosaic), 1));
        stroke(view, 0, view.getHeight() / 2f, view.getWidth(), view.getHeight() / 2f);
        // Undo removes the only path and redo brings it back.
        click(mosaic.getView().findViewById(R.id.undo));
        assertTrue(view.paths.isEmpty());
        click(mosaic.getView().findViewById(R.id.redo));
        assertEquals(1, view.paths.size());
        click(mosaic.getView().findViewById(R.id.imgSave));
        Await.until(() -> closed("mosaic"));
        // Pixels on the stroke at x 20 and x 180 are white or dark grey instead of red or blue.
        for (int x : new int[]{20, 180}) {
            int pixel = edited().getPixel(x, 75);
            assertTrue(near(Color.WHITE, pixel) || near(Color.rgb(60, 60, 60), pixel));
        }
        // The row at y 10 lies outside the stroke and stays red.
        assertTrue(near(RED, edited().getPixel(20, 10)));
    }

    private DoodleActivity startDoodle() {
        click(activity.findViewById(R.id.toolDoodle));
        // Doodle opens as an activity for a result, and the test builds it from the editor's
        // request.
        ShadowActivity.IntentForResult request = Await.until(() -> shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(DoodleActivity.class.getName(), request.intent.getComponent().getClassName());
        return Robolectric.buildActivity(DoodleActivity.class, request.intent).setup().get();
    }

    @Test
    public void doodlePaintsOnThePhoto() {
        DoodleActivity doodle = startDoodle();
        // Colour item 2 is the one the later check expects to paint black.
        click(item(doodle.findViewById(R.id.doodleColors), 2).findViewById(R.id.color));
        View canvas = doodle.doodleView;
        stroke(canvas, 0, canvas.getHeight() / 2f, canvas.getWidth(), canvas.getHeight() / 2f);
        click(doodle.findViewById(R.id.doodleSave));
        assertTrue(doodle.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(doodle).getResultCode());

        // The result is delivered by hand with no data; the editor then shows the doodle on its
        // photo.
        shadowOf(activity).receiveResult(doodle.getIntent(), Activity.RESULT_OK, null);
        assertTrue(near(Color.BLACK, edited().getPixel(50, 75)));
        assertTrue(near(RED, edited().getPixel(50, 10)));
        assertEquals(ImageMode.NONE, activity.currentMode);
    }

    @Test
    public void doodleClearsOnlyAfterAskingAndRefusesColoursWhileSelecting() {
        DoodleActivity doodle = startDoodle();
        View canvas = doodle.doodleView;
        stroke(canvas, 0, canvas.getHeight() / 2f, canvas.getWidth(), canvas.getHeight() / 2f);
        // The stroke covers (50, 75), so the pixel is no longer red.
        assertFalse(near(RED, doodle.doodleView.getResult().getPixel(50, 75)));

        // A long click asks before clearing. Negative keeps the stroke, and positive restores the
        // red photo underneath.
        assertTrue(doodle.findViewById(R.id.doodleClear).performLongClick());
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        click(ask.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(near(RED, doodle.doodleView.getResult().getPixel(50, 75)));
        doodle.findViewById(R.id.doodleClear).performLongClick();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(near(RED, doodle.doodleView.getResult().getPixel(50, 75)));

        // In select mode, picking a colour is refused with a toast.
        click(doodle.findViewById(R.id.doodleSelect));
        click(item(doodle.findViewById(R.id.doodleColors), 2).findViewById(R.id.color));
        assertEquals("Please select shape", ShadowToast.getTextOfLatestToast());

        // A progress of 0 is raised to 1, and the brush size follows at 1.
        doodle.sizeSeekBar.setProgress(0);
        assertEquals(1, doodle.sizeSeekBar.getProgress());
        assertEquals(1f, doodle.doodleView.getSize(), 0);
    }
}
