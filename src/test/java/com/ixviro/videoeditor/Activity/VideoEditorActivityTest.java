package com.ixviro.videoeditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.sytenix.magicvdoedit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import editor.utils.StoragePaths;
import testsupport.HostMedia;

@RunWith(RobolectricTestRunner.class)
public class VideoEditorActivityTest {
    final File clip = new File(StoragePaths.videoDir, "temp_1.mp4");

    VideoEditorActivity open() throws Exception {
        HostMedia.video(clip, 1, 160, 120, true);
        HostMedia.register(clip);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoEditorActivity.class)
                .putExtra("VideoPath", clip.getPath());
        VideoEditorActivity activity = Robolectric.buildActivity(VideoEditorActivity.class, intent).setup().get();
        HostMedia.prepare(activity.videoView, clip);
        return activity;
    }

    @Test
    public void eachToolOpensItsScreenOnTheClip() throws Exception {
        VideoEditorActivity activity = open();
        assertEquals(View.GONE, activity.playIcon.getVisibility());
        assertEquals(1000, activity.videoDuration, 100);
        int[] buttons = {R.id.btn_inputText, R.id.btn_reverseVideo, R.id.btn_filterVideo, R.id.btn_musicVideo};
        String[] screens = {"VideoTextActivity", "VideoReverseActivity", "VideoFilterActivity", "MusicTabActivity"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals("com.ixviro.videoeditor.Activity." + screens[i], started.getComponent().getClassName());
            assertEquals(clip.getPath(), started.getStringExtra("VideoPath"));
        }
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backAsksAndYesDiscardsTheEditedVideo() throws Exception {
        VideoEditorActivity activity = open();
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertTrue(clip.exists());

        activity.findViewById(R.id.imageBack).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertFalse(clip.exists());
    }
}
