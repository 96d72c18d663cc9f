/*
 * Drives the video trimmer screen under Robolectric on small generated videos. open registers a
 * video with HostMedia, starts the screen on its path and prepares the player. drag and direct
 * touches then move the range and position controls, and trimmedClip presses Next and returns the
 * file handed to the speed screen, which HostMedia.probe measures. The trim range is kept in the
 * static startTime and endTime fields of K4LVideoTrimmerNew, which the first test finds at 0 and
 * the full 4000 ms right after open.
 */
package com.ixviro.videoeditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.ixviro.videoeditor.view.K4LVideoTrimmerNew;
import com.ixviro.videoeditor.view.RangeSeekBarView;
import com.sytenix.magicvdoedit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import editor.utils.StoragePaths;
import testsupport.Await;
import testsupport.HostMedia;

@RunWith(RobolectricTestRunner.class)
public class VideoTrimmerActivityTest {
    /**
     * Test videos are written to DCIM/Camera under Robolectric's external storage directory.
     */
    final File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");

    /**
     * The video is registered with HostMedia before the activity is built, so it is in place
     * through setup(), which runs the screen up to resumed. The player view is prepared only
     * afterwards, once the trimmer and its videoView exist.
     */
    VideoTrimmerActivity open(File video) throws Exception {
        HostMedia.register(video);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoTrimmerActivity.class)
                .putExtra("VideoPath", video.getPath());
        VideoTrimmerActivity activity = Robolectric.buildActivity(VideoTrimmerActivity.class, intent).setup().get();
        HostMedia.prepare(activity.videoTrimmer.videoView, video);
        return activity;
    }

    /** Drags the thumb at index by a part of the bar's range. */
    static void drag(RangeSeekBarView bar, int index, float part) {
        // The first thumb's width is taken as the bar's inset at both ends, so the track the range
        // spans is the bar's width less two thumb widths.
        float inset = bar.thumbs.get(0).width;
        // Touching at the thumb's pos plus the inset lands on the thumb itself rather than on the
        // bar beside it.
        float x = bar.thumbs.get(index).pos + inset;
        // Worked example: a 1000 px bar with 20 px thumbs has a 960 px track, so part 0.3 moves
        // 288 px, which is 30% of the video; a negative part drags to the left.
        float to = x + part * (bar.getWidth() - 2 * inset);
        long t = SystemClock.uptimeMillis();
        // Down, one move straight to the target and up, all with the same time stamp, make a
        // single drag with no intermediate positions.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, to, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, to, 10, 0));
    }

    static File trimmedClip(VideoTrimmerActivity activity) {
        // Pressing Next starts the trim, and the intent for the next screen appears only after the
        // trim finishes, so it is awaited rather than read at once.
        activity.findViewById(R.id.imageNext).performClick();
        Intent next = Await.until(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(VideoSpeedActivity.class.getName(), next.getComponent().getClassName());
        // The clip's path comes back in the same VideoPath extra that open used to pass the
        // source.
        return new File(next.getStringExtra("VideoPath"));
    }

    @Test
    public void trimmingTheChosenRangeOpensTheSpeedScreenOnTheClip() throws Exception {
        // A 4-second 160x120 video with sound; the range starts out as the whole video.
        VideoTrimmerActivity activity = open(HostMedia.video(new File(dir, "clip.mp4"), 4, 160, 120, true));
        assertEquals(0, K4LVideoTrimmerNew.startTime);
        assertEquals(4000, K4LVideoTrimmerNew.endTime);
        // Dragging the start thumb by 0.3 of the 4000 ms range moves startTime to about 1200 ms,
        // with 20 ms allowed for pixel rounding.
        drag(activity.videoTrimmer.rangeSeekBar, 0, 0.3f);
        assertEquals(1200, K4LVideoTrimmerNew.startTime, 20);
        // the position handle dragged before the range snaps back to its start
        SeekBar handle = activity.videoTrimmer.progressSeekBar;
        long t = SystemClock.uptimeMillis();
        // x is 10% of the way along the handle's track between its paddings, about 400 ms if the
        // track spans the video, which lies before the 1200 ms range start.
        float x = handle.getPaddingLeft() + 0.1f * (handle.getWidth() - handle.getPaddingLeft() - handle.getPaddingRight());
        // A down and an up at the same point make a tap that seeks there; the player then has to
        // report the range start, within 10 ms, rather than the tapped place.
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 5, 0));
        assertEquals(K4LVideoTrimmerNew.startTime, activity.videoTrimmer.videoView.getCurrentPosition(), 10);

        HostMedia.Probe clip = HostMedia.probe(trimmedClip(activity));
        // whole seconds: -ss 1 -t 2, 480 wide, with the video's own sound
        assertEquals(2000, clip.durationMs, 150);
        assertEquals(480, clip.width);
        assertTrue(clip.hasAudio);
        // The progress dialog shown during the trim has to be gone once the next screen is
        // reached.
        assertFalse(activity.dialog.isShowing());
    }

    @Test
    public void aSilentVideoGetsTheSilentTrackAndAShortRangeIsStretchedToASecond() throws Exception {
        // Home copies the app's silent track there
        StoragePaths.audioDir.mkdirs();
        try (InputStream raw = RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.mute_audio)) {
            Files.copy(raw, new File(StoragePaths.audioDir, "mute_audio.mp3").toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        VideoTrimmerActivity activity = open(HostMedia.video(new File(dir, "silent.mp4"), 3, 160, 120, false));
        // Dragging the end thumb back by 0.9 of the 3000 ms range leaves roughly 300 ms selected,
        // which is under a second.
        drag(activity.videoTrimmer.rangeSeekBar, 1, -0.9f);
        assertTrue(K4LVideoTrimmerNew.endTime - K4LVideoTrimmerNew.startTime < 1000);

        HostMedia.Probe clip = HostMedia.probe(trimmedClip(activity));
        // After Next the static range reads exactly 1000 ms, so the short range was widened before
        // the clip was cut, and the probe confirms a one-second clip that has audio even though
        // the source had none.
        assertEquals(1000, K4LVideoTrimmerNew.endTime - K4LVideoTrimmerNew.startTime);
        assertEquals(1000, clip.durationMs, 150);
        assertTrue(clip.hasAudio);
    }

    @Test
    public void aFailedTrimTellsTheUserAndStays() throws Exception {
        File video = HostMedia.video(new File(dir, "broken.mp4"), 2, 160, 120, true);
        VideoTrimmerActivity activity = open(video);
        // Overwriting the registered file with three bytes after the screen has opened leaves the
        // preview running but gives the trim an input it cannot read.
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{1, 2, 3});
        }
        activity.findViewById(R.id.imageNext).performClick();
        // The toast is posted only once the trim fails, so it is awaited before its text is
        // checked.
        Await.until(() -> ShadowToast.getLatestToast());
        assertEquals("Something went to be wrong, Please try again!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.dialog.isShowing());
        // No next screen was started, so the user stays on the trimmer.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void playbackStartedOnceTheVideoIsReadyMovesTheBarAndStopsAtTheTrimEnd() throws Exception {
        // Only the trimmer view is used, and a small silent video is enough for playback.
        K4LVideoTrimmerNew trimmer = open(HostMedia.video(new File(dir, "clip.mp4"), 4, 64, 48, false)).videoTrimmer;
        // Playback is already running by the end of open, after the player was prepared.
        assertTrue(trimmer.videoView.isPlaying());
        // the player has played on to 2 s, then to the end of the range
        trimmer.videoView.seekTo(2000);
        // Idling the main looper for 20 ms lets the trimmer's progress update run after the seek.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // 2000 ms is half of the 0 to 4000 ms range, which the bar shows as progress 500.
        assertEquals(500, trimmer.progressSeekBar.getProgress());
        // Reaching endTime stops playback and brings the play button back.
        trimmer.videoView.seekTo(K4LVideoTrimmerNew.endTime);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertFalse(trimmer.videoView.isPlaying());
        assertEquals(View.VISIBLE, trimmer.playButton.getVisibility());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        VideoTrimmerActivity activity = open(HostMedia.video(new File(dir, "clip.mp4"), 1, 64, 48, false));
        // Back only shows the confirm dialog; the screen is not finishing yet.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button dismisses the dialog and keeps the screen; idling the looper lets
        // the dismissal take effect before it is checked.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // The back image on the screen opens the same dialog, and its positive button finishes the
        // activity.
        activity.findViewById(R.id.imageBack).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
