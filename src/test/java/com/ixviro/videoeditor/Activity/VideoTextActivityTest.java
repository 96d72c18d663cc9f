/*
 * Tests the text screen, reached from the editor on a one-second black clip. textAdd opens a
 * dialog where Done adds a sticker to overlayContainer and appends an item holding it to the
 * shared EditorHelper.videoItems list, while Cancel with empty text adds nothing. Next burns the
 * stickers into a new clip and opens a fresh editor, finishing both screens, but before the clip
 * is prepared it only shows a toast. A sticker follows a finger drag, and its delete handle
 * removes both its view and its list item.
 */
package com.ixviro.videoeditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.ixviro.videoeditor.Stricker.ClgSingleFingerView;
import com.sytenix.magicvdoedit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import editor.utils.EditorHelper;
import editor.utils.StoragePaths;
import testsupport.Await;
import testsupport.HostMedia;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoTextActivityTest {
    final File clip = new File(StoragePaths.tempVideoDir, "temp_1.mp4");
    /**
     * Kept so tests can check the editor finished once the text screen opened its replacement.
     */
    VideoEditorActivity editor;

    /** The editor on a black clip; its Text button, the clip prepared. */
    VideoTextActivity openFromEditor() throws Exception {
        // unprepared is a separate step so that one test can press Next before the view is
        // prepared.
        VideoTextActivity text = unprepared();
        HostMedia.prepare(text.videoView, clip);
        // Idling runs the callbacks posted by preparation before the test interacts with the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        return text;
    }

    VideoTextActivity unprepared() {
        // Generates one second of black 160x120 video at 25 fps with lavfi, so white text is easy
        // to detect in the output.
        HostMedia.ffmpeg(Arrays.asList("-f", "lavfi", "-i", "color=c=black:s=160x120:d=1:r=25", "-c:v", "mpeg4", clip.getPath()));
        HostMedia.register(clip);
        editor = Robolectric.buildActivity(VideoEditorActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                VideoEditorActivity.class).putExtra("VideoPath", clip.getPath())).setup().get();
        editor.findViewById(R.id.btn_inputText).performClick();
        return Robolectric.buildActivity(VideoTextActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
    }

    /** Types into the text dialog and presses one of its buttons. */
    static void textDialog(VideoTextActivity text, String typed, int button) {
        text.findViewById(R.id.textAdd).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.textStickerInput)).setText(typed);
        dialog.findViewById(button).performClick();
        // Idling applies the dialog's dismissal and the sticker it added before the caller checks
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A gesture is DOWN at (x, y), one MOVE to (x+dx, y+dy) and UP there, all with the same
     * timestamp; dx = dy = 0 gives a plain tap.
     */
    static void drag(View view, float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    @Test
    public void typedTextIsBurntIntoTheClipOfANewEditor() throws Exception {
        VideoTextActivity text = openFromEditor();
        textDialog(text, "Hello", R.id.textStickerDone);
        assertEquals(1, text.overlayContainer.getChildCount());
        // Identity check: the last list item must hold this exact sticker view, not an equal one.
        assertTrue(EditorHelper.videoItems.get(EditorHelper.videoItems.size() - 1).stickerView == text.stickerView);

        text.findViewById(R.id.imageNext).performClick();
        Intent next = Await.until(() -> shadowOf(text).getNextStartedActivity());
        assertEquals(VideoEditorActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(editor.isFinishing());
        assertTrue(text.isFinishing());
        File out = new File(next.getStringExtra("VideoPath"));
        int bright = 0;
        // The gray format has one byte per pixel, so this counts pixels brighter than 128 on an
        // otherwise black frame.
        for (byte pixel : HostMedia.firstFrame(out, "gray")) {
            bright += (pixel & 0xff) > 128 ? 1 : 0;
        }
        assertTrue("the white text shows on the black clip", bright > 20);
    }

    @Test
    public void nextBeforeTheClipIsPreparedTellsTheUserAndStays() {
        VideoTextActivity text = unprepared();
        text.findViewById(R.id.imageNext).performClick();
        assertEquals("Something went to be wrong, Please try again!", ShadowToast.getTextOfLatestToast());
        assertFalse(text.downloadDialog.isShowing());
        assertNull(shadowOf(text).getNextStartedActivity());
        assertFalse(text.isFinishing());
    }

    @Test
    public void stickersMoveWithTheFingerAndTheirDeleteHandleRemovesThem() throws Exception {
        VideoTextActivity text = openFromEditor();
        // Cancel with empty text must add no sticker.
        textDialog(text, "", R.id.textStickerCancel);
        assertEquals(0, text.overlayContainer.getChildCount());
        textDialog(text, "Move me", R.id.textStickerDone);
        ClgSingleFingerView sticker = text.stickerView;
        View frame = sticker.frame;
        // Centre of the sticker's frame in the sticker's own coordinates, used as the drag start.
        float x = frame.getLeft() + frame.getWidth() / 2f, y = frame.getTop() + frame.getHeight() / 2f;
        drag(sticker, x, y, 30, 10);
        // The frame's translation must equal the 30 by 10 drag, within half a pixel.
        assertEquals(30, frame.getTranslationX(), 0.5);
        assertEquals(10, frame.getTranslationY(), 0.5);
        assertEquals(View.VISIBLE, sticker.deleteIcon.getVisibility());

        // The list size is recorded so the test can check that delete removes exactly one item.
        int items = EditorHelper.videoItems.size();
        View delete = sticker.deleteIcon;
        // The delete icon's centre is found by adding its offset inside the frame to the frame's
        // left and top plus the 30 and 10 translation, because getLeft and getTop do not include
        // translation.
        drag(sticker, frame.getLeft() + 30 + delete.getLeft() + delete.getWidth() / 2f,
                frame.getTop() + 10 + delete.getTop() + delete.getHeight() / 2f, 0, 0);
        assertEquals(0, text.overlayContainer.getChildCount());
        assertEquals(items - 1, EditorHelper.videoItems.size());
        assertFalse(text.isFinishing());
    }
}
