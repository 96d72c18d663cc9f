/*
 * Starts the app through the splash to Home before each test, with the server from serve open only
 * during that start. The tests then check Home's own actions on the activity that start reached.
 * One test waits for the silent track that Home copies off the main thread. The others tap buttons
 * and read each started intent through nextScreen, or walk through the three buttons of the exit
 * dialog.
 */
package com.ixviro.videoeditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.StartHost.nextScreen;
import static testsupport.StartHost.runUntil;
import static testsupport.StartHost.serve;
import static testsupport.StartHost.startToHome;

import android.app.Dialog;
import android.content.Intent;

import com.sytenix.magicvdoedit.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;

import editor.utils.StoragePaths;
import standin.server.StandInServer;
import testsupport.StartHost;

/** S3: Home copies the silent track, opens its features, shares and links, and asks before exiting. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The Home activity reached in reachHome, used by every test of this class.
     */
    private HomeActivity home;

    @Before
    public void reachHome() throws Exception {
        // A first start: other tests of this run may have left a silent track behind
        new File(StoragePaths.audioDir, "mute_audio.mp3").delete();
        // The server is closed once Home is reached, and the checks below run after that.
        try (StandInServer server = serve(StartHost.SAMPLE)) {
            home = startToHome(screen -> { });
        }
    }

    @Test
    public void copiesTheSilentTrack() throws Exception {
        File mute = new File(StoragePaths.audioDir, "mute_audio.mp3");
        long rawSize;
        // available() on the raw resource stream is taken as the resource's full length, which is
        // the size the copied file must reach.
        try (InputStream raw = home.getResources().openRawResource(R.raw.mute_audio)) {
            rawSize = raw.available();
        }
        // The copy completes off the main thread, so the test keeps running until the file has
        // exactly that length instead of checking at once.
        runUntil(() -> mute.length() == rawSize);
    }

    @Test
    public void buttonsOpenTheirScreensShareAndPages() {
        home.findViewById(R.id.btnVideoEditor).performClick();
        assertEquals(SelectVideoActivity.class.getName(), nextScreen().getComponent().getClassName());

        // Share opens a chooser. The ACTION_SEND intent sits under Intent.EXTRA_INTENT, and its
        // text carries the store link.
        home.findViewById(R.id.btnShare).performClick();
        Intent share = nextScreen().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id="));

        home.findViewById(R.id.btnPrivacy).performClick();
        assertEquals("https://policy.example/TermsandCondition", nextScreen().getDataString());

        home.findViewById(R.id.imagePromo).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.clipcutter", nextScreen().getDataString());
    }

    @Test
    public void backAsksAndExitOpensTheExitScreen() {
        // Each back press shows a new exit dialog, so getLatestDialog returns the one just opened.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.textExitCancel).performClick();
        assertFalse(dialog.isShowing());

        home.onBackPressed();
        // Rate opens the market page for this app's own package.
        ShadowDialog.getLatestDialog().findViewById(R.id.textExitRate).performClick();
        assertEquals("market://details?id=com.sytenix.magicvdoedit", nextScreen().getDataString());

        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.textExitYes).performClick();
        // Yes leads to the exit screen, and that screen's done button finishes it.
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, nextScreen()).setup().get();
        exit.findViewById(R.id.textExitDone).performClick();
        assertTrue(exit.isFinishing());
    }
}
