/*
 * Tests the speed screen on a two-second clip with sound. The range seek bar has discrete stops,
 * and tapping one sets playbackSpeed. Next either processes the clip in the background to
 * savedPath and opens the editor on it, or at normal speed hands the original path on unchanged.
 * Recreation, a corrupt clip and the back confirmation are covered too.
 */
package com.ixviro.videoeditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ixviro.videoeditor.view.RangeSeekbar;
import com.sytenix.magicvdoedit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import testsupport.Await;
import testsupport.HostMedia;

@RunWith(RobolectricTestRunner.class)
public class VideoSpeedActivityTest {
    final File clip = new File(Environment.getExternalStorageDirectory(), "trim/clip.mp4");

    /**
     * Returns the controller rather than the activity, so one test can call recreate() before
     * get().
     */
    ActivityController<VideoSpeedActivity> screen() {
        HostMedia.video(clip, 2, 160, 120, true);
        HostMedia.register(clip);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoSpeedActivity.class)
                .putExtra("VideoPath", clip.getPath());
        return Robolectric.buildActivity(VideoSpeedActivity.class, intent).setup();
    }

    VideoSpeedActivity open() throws Exception {
        VideoSpeedActivity activity = screen().get();
        // Idling lets the loading posted during setup finish, and once the view is prepared the
        // loading indicator must be hidden.
        shadowOf(Looper.getMainLooper()).idle();
        HostMedia.prepare(activity.videoView, clip);
        assertEquals(View.GONE, activity.loadingProgress.getVisibility());
        return activity;
    }

    /**
     * A tap is ACTION_DOWN then ACTION_UP at the stop's x from thumbPositions, at y 10 and with
     * the same timestamp.
     */
    static void tapStop(RangeSeekbar bar, int stop) {
        float x = bar.thumbPositions[stop];
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 10, 0));
    }

    static Intent next(VideoSpeedActivity activity) {
        activity.findViewById(R.id.imageNext).performClick();
        // Processing runs off the main thread, so the test waits for the editor intent.
        Intent editor = Await.until(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(VideoEditorActivity.class.getName(), editor.getComponent().getClassName());
        return editor;
    }

    @Test
    public void doubleSpeedOpensTheEditorOnAClipHalfAsLong() throws Exception {
        VideoSpeedActivity activity = open();
        // Tapping stop 4 must set the speed to 2.
        tapStop(activity.rangeSeekBar, 4);
        assertEquals(2f, activity.playbackSpeed, 0);

        File sped = new File(next(activity).getStringExtra("VideoPath"));
        assertEquals(activity.savedPath, sped.getPath());
        HostMedia.Probe probe = HostMedia.probe(sped);
        // Two seconds at double speed gives about 1000 ms, within 120.
        assertEquals(1000, probe.durationMs, 120);
        assertTrue(probe.hasAudio);
        assertFalse(activity.downloadDialog.isShowing());
    }

    @Test
    public void normalSpeedOpensTheEditorOnTheClipItself() throws Exception {
        VideoSpeedActivity activity = open();
        // After stop 0 then stop 2, Next must pass the original clip path on and leave no
        // processing dialog showing.
        tapStop(activity.rangeSeekBar, 0);
        tapStop(activity.rangeSeekBar, 2);
        Intent editor = next(activity);
        assertEquals(clip.getPath(), editor.getStringExtra("VideoPath"));
        assertFalse(activity.downloadDialog.isShowing());
    }

    @Test
    public void aRecreatedScreenLoadsTheSameClipAtNormalSpeed() {
        // recreate() runs before get(), so the assertions see the rebuilt instance.
        VideoSpeedActivity activity = screen().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The rebuilt screen must take videoUri from the intent's path, reset the speed to 1 and
        // reload videoInfo.
        assertEquals(Uri.fromFile(clip), activity.videoUri);
        assertEquals(1f, activity.playbackSpeed, 0);
        assertNotNull(activity.videoInfo);
        // At speed 1 Next hands the clip path on unchanged, even though the view was never
        // prepared here.
        assertEquals(clip.getPath(), next(activity).getStringExtra("VideoPath"));
    }

    @Test
    public void aFailedSpeedChangeTellsTheUserAndPlaysOn() throws Exception {
        VideoSpeedActivity activity = open();
        // Stop 3 moves off normal speed so Next really processes the clip, which fails on the
        // three-byte file written next.
        tapStop(activity.rangeSeekBar, 3);
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[]{1, 2, 3});
        }
        activity.findViewById(R.id.imageNext).performClick();
        Await.until(() -> ShadowToast.getLatestToast());
        assertEquals("Something went to be wrong, Please try again!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.downloadDialog.isShowing());
        // The play icon is gone because playback resumes after the failure.
        assertEquals(View.GONE, activity.playIcon.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        VideoSpeedActivity activity = open();
        // The toolbar back image asks first, and the positive button finishes the screen.
        activity.findViewById(R.id.imageBack).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
