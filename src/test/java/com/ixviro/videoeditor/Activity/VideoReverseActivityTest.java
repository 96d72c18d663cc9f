/*
 * Tests the reverse screen, reached from the editor on a two-second clip that is red for one
 * second, then blue, with a tone underneath. Next reverses the clip in the background, opens a new
 * editor on outputPath and finishes both screens. The audio checkbox decides whether the tone is
 * kept in the reversed clip. A corrupted source must produce a toast, close the progress dialog
 * and leave both screens in place.
 */
package com.ixviro.videoeditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.sytenix.magicvdoedit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import editor.utils.StoragePaths;
import testsupport.Await;
import testsupport.HostMedia;

@RunWith(RobolectricTestRunner.class)
public class VideoReverseActivityTest {
    final File clip = new File(StoragePaths.tempVideoDir, "temp_1.mp4");
    /**
     * Kept so tests can check that the reverse screen's success finishes the editor as well.
     */
    VideoEditorActivity editor;

    /** The editor on a clip that is red for a second, then blue, over a tone; its Reverse button. */
    VideoReverseActivity openFromEditor() throws Exception {
        // Two one-second lavfi color sources at 64x48 and 25 fps are concatenated into two seconds
        // of video, and the two-second 440 Hz sine is mapped in as AAC audio.
        HostMedia.ffmpeg(Arrays.asList("-f", "lavfi", "-i", "color=c=red:s=64x48:d=1:r=25", "-f", "lavfi", "-i",
                "color=c=blue:s=64x48:d=1:r=25", "-f", "lavfi", "-i", "sine=f=440:sample_rate=22050:d=2", "-filter_complex",
                "[0:v][1:v]concat=n=2:v=1:a=0[v]", "-map", "[v]", "-map", "2:a", "-c:v", "mpeg4", "-c:a", "aac", clip.getPath()));
        HostMedia.register(clip);
        editor = Robolectric.buildActivity(VideoEditorActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                VideoEditorActivity.class).putExtra("VideoPath", clip.getPath())).setup().get();
        editor.findViewById(R.id.btn_reverseVideo).performClick();
        VideoReverseActivity reverse = Robolectric.buildActivity(VideoReverseActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();
        HostMedia.prepare(reverse.videoView, clip);
        return reverse;
    }

    /**
     * Taps Next, waits for the background work to start the new editor, checks that this screen
     * finished, and returns the file the new editor was given.
     */
    static File reversed(VideoReverseActivity reverse) {
        reverse.findViewById(R.id.imageNext).performClick();
        Intent next = Await.until(() -> shadowOf(reverse).getNextStartedActivity());
        assertEquals(VideoEditorActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(reverse.isFinishing());
        return new File(next.getStringExtra("VideoPath"));
    }

    @Test
    public void reversingWithAudioOpensANewEditorOnTheReversedClip() throws Exception {
        VideoReverseActivity reverse = openFromEditor();
        ((CheckBox) reverse.findViewById(R.id.check_rev_audio)).setChecked(true);
        File out = reversed(reverse);
        assertEquals(reverse.outputPath, out.getPath());
        assertTrue(editor.isFinishing());
        HostMedia.Probe probe = HostMedia.probe(out);
        // Reversing keeps the two-second length, within 150 ms.
        assertEquals(2000, probe.durationMs, 150);
        assertTrue(probe.hasAudio);
        byte[] first = HostMedia.firstFrame(out, "rgb24");
        // The reversed clip starts on what was the last second, so the first pixel must be blue:
        // byte 2 (blue) is high and byte 0 (red) is low.
        assertTrue("starts blue", (first[2] & 0xff) > 150 && (first[0] & 0xff) < 100);
    }

    @Test
    public void withoutTheBoxTheReversedClipIsSilent() throws Exception {
        // The audio box is left as the screen set it up, and the result must have no audio stream.
        File out = reversed(openFromEditor());
        assertFalse(HostMedia.probe(out).hasAudio);
    }

    @Test
    public void aFailedReverseTellsTheUserAndPlaysOn() throws Exception {
        VideoReverseActivity reverse = openFromEditor();
        // The clip is overwritten after the screen prepared it, so the screen is up but reversing
        // fails.
        try (FileOutputStream broken = new FileOutputStream(clip)) {
            broken.write(new byte[]{1, 2, 3});
        }
        reverse.findViewById(R.id.imageNext).performClick();
        Await.until(() -> ShadowToast.getLatestToast());
        assertEquals("Something went to be wrong, Please try again!", ShadowToast.getTextOfLatestToast());
        assertFalse(reverse.downloadDialog.isShowing());
        // No new editor replaces the old one on failure, so the editor must still be running.
        assertFalse(editor.isFinishing());
        assertNull(shadowOf(reverse).getNextStartedActivity());
    }
}
