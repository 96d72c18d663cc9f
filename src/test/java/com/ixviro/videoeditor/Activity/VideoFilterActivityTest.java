/*
 * Tests the frame-overlay screen, reached from the editor on a generated gray clip. Picking the
 * first of the 30 frames and pressing Next must burn the frame into a new clip, open a fresh
 * editor on it and finish both older screens. Next with no frame chosen must only show a toast,
 * and so must a clip whose size cannot be read. NATIVE graphics mode makes Robolectric draw real
 * bitmaps, so the output pixels can be inspected.
 */
package com.ixviro.videoeditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sytenix.magicvdoedit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Arrays;

import editor.utils.StoragePaths;
import testsupport.Await;
import testsupport.HostMedia;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoFilterActivityTest {
    final File clip = new File(StoragePaths.tempVideoDir, "temp_1.mp4");
    /**
     * The editor is kept in a field so tests can check it finished once the filter screen opened
     * its replacement.
     */
    VideoEditorActivity editor;

    /** The editor on a gray clip; its Frame button. */
    VideoFilterActivity openFromEditor() throws Exception {
        // ffmpeg's lavfi color source produces one second of gray 160x120 video at 25 fps, encoded
        // as mpeg4.
        HostMedia.ffmpeg(Arrays.asList("-f", "lavfi", "-i", "color=c=gray:s=160x120:d=1:r=25", "-c:v", "mpeg4", clip.getPath()));
        HostMedia.register(clip);
        editor = Robolectric.buildActivity(VideoEditorActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                VideoEditorActivity.class).putExtra("VideoPath", clip.getPath())).setup().get();
        editor.findViewById(R.id.btn_filterVideo).performClick();
        // Built from the intent the editor started, so this screen gets the editor's VideoPath.
        VideoFilterActivity filter = Robolectric.buildActivity(VideoFilterActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();
        HostMedia.prepare(filter.videoView, clip);
        return filter;
    }

    @Test
    public void theChosenFrameIsBurntIntoTheClipOfANewEditor() throws Exception {
        VideoFilterActivity filter = openFromEditor();
        RecyclerView frames = filter.findViewById(R.id.font_recycler_view);
        assertEquals(30, frames.getAdapter().getItemCount());
        frames.getChildAt(0).findViewById(R.id.glitchImage).performClick();
        // Idling the main looper applies the UI changes posted by the tap before the visibilities
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, VideoFilterActivity.overlayImageView.getVisibility());
        assertEquals(View.VISIBLE, frames.getChildAt(0).findViewById(R.id.viewSelected).getVisibility());

        filter.findViewById(R.id.imageNext).performClick();
        Intent next = Await.until(() -> shadowOf(filter).getNextStartedActivity());
        assertEquals(VideoEditorActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(editor.isFinishing());
        assertTrue(filter.isFinishing());
        File out = new File(next.getStringExtra("VideoPath"));
        // The burnt clip must keep the one-second length, within 150 ms.
        assertEquals(1000, HostMedia.probe(out).durationMs, 150);
        // frame 1 is red: the corner turns red, the middle stays gray
        byte[] picture = HostMedia.firstFrame(out, "rgb24");
        // rgb24 stores three bytes per pixel (R, G, B), so bytes 0 and 1 are the red and green of
        // the top-left pixel.
        assertTrue((picture[0] & 0xff) > 180 && (picture[1] & 0xff) < 90);
        // Byte offset of the centre pixel, row 60 and column 80 of a 160-wide frame: (60*160+80)*3
        // = 29040.
        int middle = (60 * 160 + 80) * 3;
        // Red and green within 20 of each other at the centre means the middle stayed gray.
        assertEquals(picture[middle] & 0xff, picture[middle + 1] & 0xff, 20);
    }

    @Test
    public void withoutAFrameNextOnlyAsksForOneEvenAfterAnEarlierChoice() throws Exception {
        // selectedFilter is static and outlives a screen, so it is set to 5 first to check that a
        // new screen does not accept a stale choice as a selection.
        VideoFilterActivity.selectedFilter = 5;
        VideoFilterActivity filter = openFromEditor();
        filter.findViewById(R.id.imageNext).performClick();
        assertEquals("Please select atleast one filter effect", ShadowToast.getTextOfLatestToast());
        assertFalse(filter.downloadDialog.isShowing());
        assertNull(shadowOf(filter).getNextStartedActivity());
    }

    @Test
    public void aClipWhoseSizeCannotBeReadIsNotBurntAndTheUserIsTold() throws Exception {
        // Makes the metadata retriever throw for this path, so reading the clip's size fails when
        // Next is pressed.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(clip.getPath()), new IllegalArgumentException());
        VideoFilterActivity filter = openFromEditor();
        RecyclerView frames = filter.findViewById(R.id.font_recycler_view);
        frames.getChildAt(0).findViewById(R.id.glitchImage).performClick();
        filter.findViewById(R.id.imageNext).performClick();
        assertEquals("Something went to be wrong, Please try again!", ShadowToast.getTextOfLatestToast());
        assertFalse(filter.downloadDialog.isShowing());
        assertNull(shadowOf(filter).getNextStartedActivity());
    }
}
