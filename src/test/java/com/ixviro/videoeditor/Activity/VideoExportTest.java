/*
 * Tests the editor's two exports and the screens they open. For a GIF, the export button opens a
 * resolution choice and then a second dialog whose txtWatch starts the conversion in the
 * background. On success the GIF is saved as Photo_To_GIF_ plus digits in outputDir, passed to the
 * media scanner and opened in SavedPhotoActivity. On failure the partial file is deleted and a
 * toast is shown. The video export copies the clip byte for byte into outputDir, scans it and
 * opens SaveVideoActivity, whose buttons build share and home intents.
 */
package com.ixviro.videoeditor.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.sytenix.magicvdoedit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import editor.utils.StoragePaths;
import testsupport.Await;
import testsupport.HostMedia;
import testsupport.HostStorage;

/** The editor's two exports (V8 GIF, V9 video) and the saved-video screen. */
@RunWith(RobolectricTestRunner.class)
public class VideoExportTest {
    /**
     * Same path that VideoEditorActivityTest uses, so open writes the clip here and the video
     * export copies it from here.
     */
    final File clip = new File(StoragePaths.videoDir, "temp_1.mp4");

    VideoEditorActivity editor() throws Exception {
        HostStorage.pin();
        return VideoEditorActivityTest.open(clip);
    }

    /**
     * Clicks a view in the most recently shown dialog, so each tap hits the dialog that the
     * previous step opened.
     */
    static void tap(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    @Test
    public void gifAtTheChosenHeightIsSavedScannedAndShown() throws Exception {
        VideoEditorActivity editor = editor();
        editor.findViewById(R.id.btn_exportGIF).performClick();
        // Choosing a resolution opens the second dialog, whose title is checked before confirming.
        tap(R.id.resolution360);
        assertEquals("GIF Maker Pro", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtTitle)).getText());
        tap(R.id.txtWatch);

        // The conversion finishes off the main thread, so the test waits for the started activity.
        Intent shown = Await.until(() -> shadowOf(editor).getNextStartedActivity());
        assertEquals(SavedPhotoActivity.class.getName(), shown.getComponent().getClassName());
        File gif = new File(shown.getStringExtra("saveImagePath"));
        assertEquals(StoragePaths.outputDir, gif.getParentFile());
        // The name must be the prefix plus one or more digits, for example Photo_To_GIF_123.gif.
        assertTrue(gif.getName().matches("Photo_To_GIF_\\d+\\.gif"));
        // The output height must equal the chosen 360 resolution.
        assertEquals(360, HostMedia.probe(gif).height);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(gif.getPath()));
        assertTrue(editor.isFinishing());
        // The saved-photo screen must open on this intent without finishing itself.
        assertFalse(Robolectric.buildActivity(SavedPhotoActivity.class, shown).setup().get().isFinishing());
    }

    @Test
    public void aClipWhosePathHasASpaceBecomesAGif() throws Exception {
        HostStorage.pin();
        // A space in the source path must survive the conversion, and the result must still be 360
        // high.
        VideoEditorActivity editor = VideoEditorActivityTest.open(new File(StoragePaths.videoDir, "my clip.mp4"));
        editor.findViewById(R.id.btn_exportGIF).performClick();
        tap(R.id.resolution360);
        tap(R.id.txtWatch);
        Intent shown = Await.until(() -> shadowOf(editor).getNextStartedActivity());
        assertEquals(360, HostMedia.probe(new File(shown.getStringExtra("saveImagePath"))).height);
    }

    @Test
    public void aFailedGifIsDeletedAndTheUserTold() throws Exception {
        VideoEditorActivity editor = editor();
        editor.findViewById(R.id.btn_exportGIF).performClick();
        tap(R.id.resolution480);
        // The second dialog is kept so that its dismissal by Cancel can be checked after the tap.
        Dialog reward = ShadowDialog.getLatestDialog();
        tap(R.id.txtCancel);
        assertFalse(reward.isShowing());

        // Overwriting the clip with three bytes makes the next conversion fail.
        try (FileOutputStream broken = new FileOutputStream(clip)) {
            broken.write(new byte[]{1, 2, 3});
        }
        editor.findViewById(R.id.btn_exportGIF).performClick();
        tap(R.id.resolution720);
        tap(R.id.txtWatch);
        Await.until(() -> ShadowToast.getLatestToast());
        assertEquals("Something went to be wrong, Please try again!", ShadowToast.getTextOfLatestToast());
        // After a failure the progress dialog is closed, the half-written output at pendingPath is
        // removed and no screen is opened.
        assertFalse(editor.dialog.isShowing());
        assertFalse(new File(editor.pendingPath).exists());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void aFailedVideoCopyOpensNoSaveScreenAndTheUserIsTold() throws Exception {
        VideoEditorActivity editor = editor();
        // With the source deleted the copy fails; the toast is asserted without waiting, so this
        // failure is reported before the click returns, and outputDir must stay empty.
        clip.delete();
        editor.findViewById(R.id.btn_exportVideo).performClick();
        tap(R.id.txtWatch);
        assertEquals("Something went to be wrong, Please try again!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertFalse(editor.isFinishing());
        assertEquals(0, StoragePaths.outputDir.list().length);
    }

    @Test
    public void exportedVideoIsCopiedScannedAndShownForSharing() throws Exception {
        VideoEditorActivity editor = editor();
        editor.findViewById(R.id.btn_exportVideo).performClick();
        tap(R.id.txtWatch);
        // No wait is needed here, because the copy and the start of the next screen happen during
        // the click.
        Intent shown = shadowOf(editor).getNextStartedActivity();
        assertEquals(SaveVideoActivity.class.getName(), shown.getComponent().getClassName());
        File saved = new File(shown.getStringExtra("videoPath"));
        assertEquals(StoragePaths.outputDir, saved.getParentFile());
        // The saved file must be byte-for-byte identical to the clip.
        assertArrayEquals(Files.readAllBytes(clip.toPath()), Files.readAllBytes(saved.toPath()));
        // The media scanner receives the absolute path of the copy.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getAbsolutePath()));
        assertTrue(editor.isFinishing());

        SaveVideoActivity save = Robolectric.buildActivity(SaveVideoActivity.class, shown).setup().get();
        assertEquals(saved.getName(), ((TextView) save.findViewById(R.id.textFileName)).getText().toString());
        // The share button sends ACTION_SEND to a fixed package, with the file as a content URI
        // under the app's provider authority and a read grant so the receiving app can open it.
        save.findViewById(R.id.layoutWhatsApp).performClick();
        Intent share = shadowOf(save).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.sytenix.magicvdoedit.provider", stream.getAuthority());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The more-share button wraps the share in a chooser, and the home icon goes back to
        // HomeActivity.
        save.findViewById(R.id.layoutMoreShare).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(save).getNextStartedActivity().getAction());
        save.findViewById(R.id.ivHome).performClick();
        assertEquals("com.ixviro.videoeditor.Activity.HomeActivity",
                shadowOf(save).getNextStartedActivity().getComponent().getClassName());
    }
}
