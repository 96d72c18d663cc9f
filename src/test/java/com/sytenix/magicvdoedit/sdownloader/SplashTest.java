/*
 * Drives the launcher MagicSplashActivity under Robolectric against a StandInServer that serves
 * the settings sample, then checks which screen it routes to and what it stored. Each test opens
 * the server with StartHost.serve inside try-with-resources, so the server is closed before the
 * assertions that follow it. It then runs the splash and inspects the next started activity, the
 * "EASYMONEY" preferences, the external storage folder and the apps table. Variants of the answer
 * come from sampleWith, which rewrites one text fragment of the sample into a file under the
 * temporary folder.
 */
package com.sytenix.magicvdoedit.sdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StartHost.grantStorage;
import static testsupport.StartHost.nextScreen;
import static testsupport.StartHost.runSplash;
import static testsupport.StartHost.runUntil;
import static testsupport.StartHost.sampleWith;
import static testsupport.StartHost.serve;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.os.Environment;
import android.widget.TextView;

import com.ixviro.videoeditor.Activity.IntroActivity;
import com.ixviro.videoeditor.Activity.StoragePermissionActivity;
import com.sytenix.magicvdoedit.R;
import com.sytenix.magicvdoedit.erm.others.Erm_dialog_clkofre_warning;
import com.sytenix.magicvdoedit.sdownloader.db.MainAppDatabase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import standin.server.StandInServer;
import testsupport.StartHost;

/** S1: the launcher loads the settings from the settings server, stores them and routes on. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * TemporaryFolder gives each test a fresh directory for the rewritten settings files and
     * deletes it when the test ends.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Reads the same preferences file the assertions expect the splash to write its settings into;
     * mode 0 is MODE_PRIVATE.
     */
    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("EASYMONEY", 0);
    }

    @Test
    public void storesTheServersSettingsAndOpensTheIntro() throws Exception {
        // Storage must be granted before the splash runs, otherwise it routes to
        // StoragePermissionActivity, as routesByPermissionAndBlockType shows.
        grantStorage();
        try (StandInServer server = serve(StartHost.SAMPLE)) {
            MagicSplashActivity splash = runSplash();
            // The class name of the started intent's component identifies the screen the splash
            // chose.
            assertEquals(IntroActivity.class.getName(), nextScreen().getComponent().getClassName());
            assertTrue(splash.isFinishing());
        }
        // These reads run after the server is closed, so they check values the splash had already
        // stored, not a live answer.
        assertEquals("banner-home", prefs().getString("banner", null));
        assertEquals("native-main", prefs().getString("nadId", null));
        assertEquals("interstitial-main", prefs().getString("googleInterstitialMitron", null));
        // A null read means no string at all was stored under googleRewarded.
        assertNull(prefs().getString("googleRewarded", null));
        assertEquals("E100,E200", prefs().getString("emUserCodes", null));
        assertTrue(prefs().getBoolean("showBanner", false));
        // The raw answer is kept under sResponse; the length check proves that something
        // substantial was stored without tying the test to the sample's exact text.
        assertTrue(prefs().getString("sResponse", "").length() > 100);
        // The splash also creates the VideoDownloader folder on external storage, the root that
        // GalleryActivityTest's downloads are read from.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "VideoDownloader").isDirectory());
        // The apps table must hold 8 rows after the load; changing the sample's app list changes
        // this count.
        assertEquals(8, DatabaseUtils.queryNumEntries(
                new MainAppDatabase(RuntimeEnvironment.getApplication()).getReadableDatabase(), "apps"));
    }

    @Test
    public void routesByPermissionAndBlockType() throws Exception {
        // Storage is not granted in this first run, so it checks the route taken without the
        // permission.
        try (StandInServer server = serve(StartHost.SAMPLE)) {
            runSplash();
            assertEquals(StoragePermissionActivity.class.getName(), nextScreen().getComponent().getClassName());
        }
        grantStorage();
        // With blocktype 3 instead of 0 the intro still opens, but both ad flags are turned off;
        // the reads default to true, so a flag that was never stored fails the assertions.
        try (StandInServer server = serve(sampleWith(temp.newFolder(), "\"blocktype\": 0", "\"blocktype\": 3"))) {
            runSplash();
            assertEquals(IntroActivity.class.getName(), nextScreen().getComponent().getClassName());
            assertFalse(prefs().getBoolean("showBanner", true));
            assertFalse(prefs().getBoolean("showInterstitial", true));
        }
    }

    @Test
    public void blockedUserGetsTheWarningAndGoesNowhere() throws Exception {
        grantStorage();
        try (StandInServer server = serve(sampleWith(temp.newFolder(), "\"blocktype\": 0", "\"blocktype\": 5"))) {
            // buildActivity is used directly because with blocktype 5 no next screen ever starts,
            // so the test must hold the activity itself.
            MagicSplashActivity splash = Robolectric.buildActivity(MagicSplashActivity.class).setup().get();
            // runUntil pumps until the warning dialog is the latest one; the extra idle then lets
            // its WebView record the loaded page.
            runUntil(() -> ShadowDialog.getLatestDialog() instanceof Erm_dialog_clkofre_warning);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Dialog warning = ShadowDialog.getLatestDialog();
            assertEquals("https://policy.example/blocked.html",
                    shadowOf((android.webkit.WebView) warning.findViewById(R.id.webWarning)).getLastLoadedUrl());
            // A blocked user must not be routed anywhere while the warning shows.
            assertNull(nextScreen());
            // Pressing OK on the warning finishes the splash.
            warning.findViewById(R.id.textWarningOk).performClick();
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void aSettingsAnswerWithoutARequiredKeyShowsTheServerError() throws Exception {
        grantStorage();
        // Renaming displayAd to displayAdOld leaves the answer without a key the splash requires.
        try (StandInServer server = serve(sampleWith(temp.newFolder(), "\"displayAd\"", "\"displayAdOld\""))) {
            Robolectric.buildActivity(MagicSplashActivity.class).setup();
            // The error dialog appears asynchronously, so the test waits until it is actually
            // showing before reading its message.
            runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            assertEquals("The server could not give the settings.",
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textDialogMessage)).getText().toString());
            // The error path must not navigate.
            assertNull(nextScreen());
        }
    }

    @Test
    public void offlineShowsNoInternetAndTryAgainLoadsWhenBack() throws Exception {
        grantStorage();
        // Starting and closing a server leaves the app pointed at a port nothing listens on, which
        // the splash sees as being offline.
        StandInServer down = serve(StartHost.SAMPLE);
        down.close();
        MagicSplashActivity splash = Robolectric.buildActivity(MagicSplashActivity.class).setup().get();
        runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("No Internet", ((TextView) dialog.findViewById(R.id.textDialogTitle)).getText().toString());
        TextView tryAgain = dialog.findViewById(R.id.textPositive);
        assertEquals("Try again", tryAgain.getText().toString());
        // A server started before Try again is pressed lets the retry load the settings.
        try (StandInServer server = serve(StartHost.SAMPLE)) {
            tryAgain.performClick();
            // peekNextStartedActivity checks without removing the intent, so nextScreen below
            // still finds it.
            runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            assertEquals(IntroActivity.class.getName(), nextScreen().getComponent().getClassName());
            // A successful retry must also dismiss the No Internet dialog.
            assertFalse(dialog.isShowing());
        }
    }
}
