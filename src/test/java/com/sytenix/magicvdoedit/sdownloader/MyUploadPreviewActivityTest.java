/*
 * Tests the post preview screen against a StandInServer serving a temporary data folder that holds
 * one generated video. open points the screen at a file on that server with a caption and a type.
 * Each download or share first passes Dexter's storage permission check, which afterPermission
 * settles on the main looper. Saved posts are read back from the Magic Video Editor folder in
 * external storage and compared with the served bytes, and failures are checked through the error
 * dialog and the buttons it restores.
 */
package com.sytenix.magicvdoedit.sdownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StartHost.grantStorage;
import static testsupport.StartHost.runUntil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.karumi.dexter.DexterActivity;
import com.sytenix.magicvdoedit.R;

import org.junit.After;
import org.junit.Before;
import testsupport.FileProviderRoots;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import standin.server.StandInServer;

/** D5: a post's preview downloads the post with the progress ring and shares it. */
@RunWith(RobolectricTestRunner.class)
public class MyUploadPreviewActivityTest {
    /**
     * JUnit gives each test a new temporary folder for the served data and deletes it afterwards.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final Context app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private byte[] clip;

    @Before
    public void setUp() throws Exception {
        File data = tmp.newFolder("data");
        File video = new File(data, "river_walk.mp4");
        // ffmpeg, found on the PATH, writes a one-second 32x32 test pattern so the server has a
        // real MP4 to serve; a non-zero exit code fails setup.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "testsrc=size=32x32:rate=5", "-t", "1", "-pix_fmt", "yuv420p", video.getPath()).inheritIO().start().waitFor());
        // The generated bytes are kept to compare against what the screen saves.
        clip = Files.readAllBytes(video.toPath());
        server = new StandInServer(data);
        // Storage is granted up front, so Dexter's check passes in the tests that do not deny it.
        grantStorage();
        FileProviderRoots.forget();
    }

    @After
    public void tearDown() {
        server.close();
    }

    private MyUploadPreviewActivity open(String file, String type) {
        // The URL is the server's base followed by the file name, and type selects between the
        // video and image handling the tests check.
        return Robolectric.buildActivity(MyUploadPreviewActivity.class, new Intent(app, MyUploadPreviewActivity.class)
                .putExtra("videoUrl", server.url() + file).putExtra("caption", "A walk by the river")
                .putExtra("type", type)).setup().get();
    }

    /** Storage is granted, so Dexter answers on the main looper; the next screen after it, if any. */
    private Intent afterPermission() {
        // Idling runs the permission answer and whatever it starts; the result is null when the
        // answer leads to no new screen.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private File saved(String name) {
        // Passing an empty name gives the folder itself.
        return new File(Environment.getExternalStorageDirectory(), "Magic Video Editor/" + name);
    }

    @Test
    public void downloadsTheVideoWithTheRingThenSharesItToWhatsApp() throws Exception {
        MyUploadPreviewActivity preview = open("river_walk.mp4", "video");
        preview.findViewById(R.id.img_download).performClick();
        afterPermission();
        // The download finishes asynchronously, so the looper is run until the done mark appears;
        // the ring and the download button are then hidden, and the saved file matches the served
        // bytes exactly.
        runUntil(() -> preview.findViewById(R.id.img_done).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, preview.findViewById(R.id.video_prog).getVisibility());
        assertEquals(View.GONE, preview.findViewById(R.id.img_download).getVisibility());
        assertArrayEquals(clip, Files.readAllBytes(saved("river_walk.mp4").toPath()));

        preview.findViewById(R.id.btnWhatsapp).performClick();
        // Sharing a saved post sends it straight to the com.whatsapp package, with the caption as
        // text and the file as the stream.
        Intent send = afterPermission();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals("A walk by the river", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("river_walk.mp4"));
    }

    @Test
    public void sharingAPostNotYetSavedAsksThenDownloadsAndShares() throws Exception {
        MyUploadPreviewActivity preview = open("river_walk.mp4", "video");
        // The post is not saved yet, so share all first shows a dialog. Its positive text starts
        // the download, and the chooser is started only once that download finishes.
        preview.findViewById(R.id.btnShareAll).performClick();
        afterPermission();
        ShadowDialog.getLatestDialog().findViewById(R.id.textPositive).performClick();
        runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent, which carries the video type.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        assertArrayEquals(clip, Files.readAllBytes(saved("river_walk.mp4").toPath()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPicturePostIsSavedAsAJpegSnapshotAndSharedAsAPicture() throws Exception {
        // The saved picture is checked by its first two bytes, the JPEG start-of-image marker,
        // rather than against served bytes, and the NATIVE graphics mode lets the snapshot be
        // drawn.
        MyUploadPreviewActivity preview = open("sunset.jpg", "image");
        preview.findViewById(R.id.img_download).performClick();
        afterPermission();
        runUntil(() -> preview.findViewById(R.id.img_done).getVisibility() == View.VISIBLE);
        byte[] jpeg = Files.readAllBytes(saved("sunset.jpg").toPath());
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        assertEquals(View.GONE, preview.findViewById(R.id.ll_detail).getVisibility());

        preview.findViewById(R.id.btnWhatsapp).performClick();
        Intent send = afterPermission();
        assertEquals("image/*", send.getType());
        assertEquals("com.whatsapp", send.getPackage());
    }

    @Test
    public void theMenuSharesAskForStorageAgainAfterADenial() throws Exception {
        // The post is saved beforehand, so the menu shares need no download, only the permission.
        File post = saved("river_walk.mp4");
        post.getParentFile().mkdirs();
        Files.write(post.toPath(), clip);
        MyUploadPreviewActivity preview = open("river_walk.mp4", "video");
        assertEquals("com.whatsapp", shareAfterADenial(preview, R.id.menu_share_whatsapp).getPackage());
        // Each menu item is checked after its own denial, since shareAfterADenial denies storage
        // again before it starts.
        assertEquals(Intent.ACTION_CHOOSER, shareAfterADenial(preview, R.id.menu_share_all).getAction());
    }

    /** Storage was denied before, so Dexter's screen has the reason shown first; asked again, the user allows it. */
    private Intent shareAfterADenial(MyUploadPreviewActivity preview, int item) {
        String storage = "android.permission.WRITE_EXTERNAL_STORAGE";
        // Denying storage with the rationale flag set makes Dexter start its own activity, which
        // the test builds from the started intent.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(storage);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(storage, true);
        shadowOf(preview).clickMenuItem(item);
        Activity dexter = Robolectric.buildActivity(DexterActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Dexter's activity has to ask the system again. The last request is then answered as
        // granted (0 is PERMISSION_GRANTED), after storage has actually been granted so that later
        // checks agree.
        ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
        assertNotNull("the system is asked again", asked);
        grantStorage();
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        // afterPermission then returns the share intent that the granted permission leads to.
        return afterPermission();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFailedDownloadOrSnapshotGivesTheButtonBackAndSaysSo() throws Exception {
        // gone.mp4 is not in the data folder, so the download fails, and WhatsApp on the unsaved
        // post fails the same way.
        MyUploadPreviewActivity video = open("gone.mp4", "video");
        video.findViewById(R.id.img_download).performClick();
        failureShown(video);
        video.findViewById(R.id.btnWhatsapp).performClick();
        failureShown(video);

        // A plain file named like the app's folder keeps the picture from being saved, which
        // exercises the snapshot failure.
        assertTrue("a file where the app's folder would be", saved("").createNewFile());
        MyUploadPreviewActivity picture = open("sunset.jpg", "image");
        picture.findViewById(R.id.img_download).performClick();
        failureShown(picture);
        assertEquals(View.GONE, picture.findViewById(R.id.ll_detail).getVisibility());
    }

    private void failureShown(MyUploadPreviewActivity preview) {
        afterPermission();
        // The error dialog is shown asynchronously, so the looper runs until it is showing.
        runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("The post could not be saved. Please try again.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textDialogMessage)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        // After the dialog is dismissed, the download button is back and neither the ring nor the
        // done mark shows, so the user can try again.
        assertEquals(View.VISIBLE, preview.findViewById(R.id.img_download).getVisibility());
        assertEquals(View.GONE, preview.findViewById(R.id.video_prog).getVisibility());
        assertEquals(View.GONE, preview.findViewById(R.id.img_done).getVisibility());
    }
}
