/*
 * Tests the downloader's main screen, MainActivitys, on a fresh activity that setUp builds for
 * each test. Drawer items are reached through tap, which opens the drawer from the action bar's
 * home item, selects the item in the navigation menu and steps the drawer's animation with frames
 * before reading the started intent. show checks that an intent targets a given screen and builds
 * that screen from it, so the target's content can be checked too.
 */
package com.sytenix.magicvdoedit.sdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StartHost.runUntil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixviro.videoeditor.Activity.StoragePermissionActivity;
import com.sytenix.magicvdoedit.R;
import com.sytenix.magicvdoedit.sdownloader.viewpager.NotificationActivity;
import com.sytenix.magicvdoedit.videodownloader.GalleryActivity;

import org.junit.Before;
import testsupport.FileProviderRoots;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import media.saver.app.ui.model.ServiceEnum;
import standin.server.StandInServer;
import testsupport.StartHost;

/** D2: the downloader's main screen, its service list and each drawer item. */
@RunWith(RobolectricTestRunner.class)
public class MainActivitysTest {
    private MainActivitys main;

    @Before
    public void setUp() throws Exception {
        FileProviderRoots.forget();
        open();
    }

    private void open() {
        main = Robolectric.buildActivity(MainActivitys.class).setup().get();
    }

    /**
     * Pops the next activity the application was asked to start, or null when there is none.
     */
    private Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The host's frames for the drawer's slide (Robolectric draws none): a second of them. */
    private void frames() {
        // 60 steps of 16 ms advance the clock about 960 ms, well past the 200 ms delay, and
        // computeScroll after each step moves the drawer's slide on.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            main.bd.drawerLayout.computeScroll();
        }
    }

    /** Opens the drawer from the action bar, taps the item and lets the 200 ms pass. */
    private Intent tap(int item) {
        shadowOf(main).clickMenuItem(android.R.id.home);
        frames();
        // The drawer must be fully open before the item is chosen and closed after it, so the
        // intent read is the one that item started.
        assertTrue(main.bd.drawerLayout.isDrawerOpen(Gravity.START));
        main.bd.navView.getMenu().performIdentifierAction(item, 0);
        frames();
        assertFalse(main.bd.drawerLayout.isDrawerOpen(Gravity.START));
        return next();
    }

    private static <T extends Activity> T show(Class<T> screen, Intent intent) {
        // Fails early, naming both classes, when the intent targets a different screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void aServiceOpensTheServiceTabsOnIt() {
        ListView services = main.findViewById(R.id.serviceList);
        // Rows in the list follow ServiceEnum order, so TIKTOK's ordinal is its row; the started
        // GalleryActivity receives the enum under SERVICEENUM.
        services.performItemClick(null, ServiceEnum.TIKTOK.ordinal(), 0);
        Intent tabs = next();
        assertEquals(GalleryActivity.class.getName(), tabs.getComponent().getClassName());
        assertEquals(ServiceEnum.TIKTOK, tabs.getSerializableExtra("SERVICEENUM"));
    }

    @Test
    public void drawerItemsOpenTheirPages() {
        AboutUsActivity about = show(AboutUsActivity.class, tap(R.id.nav_about));
        assertTrue(((TextView) about.findViewById(R.id.tvText)).getText().toString().contains("VideoDownloader"));
        HelpActivity help = show(HelpActivity.class, tap(R.id.nav_help));
        assertTrue(((TextView) help.findViewById(R.id.tvText)).getText().toString().startsWith("Copy the link"));
        show(NotificationActivity.class, tap(R.id.nav_notifications));
        // Privacy opens an ACTION_VIEW intent on a URL rather than a screen of the app.
        Intent privacy = tap(R.id.nav_privacy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://policy.example/privacy.html", privacy.getDataString());
        // What's new starts no screen; its Coming soon dialog appears later, so the looper is run
        // until a dialog exists.
        assertNull(tap(R.id.nav_whats_new));
        runUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog soon = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Coming soon", ((TextView) soon.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void myDownloadsListsTheDownloadedVideosAndPlaysOne() throws Exception {
        // A four-byte file under VideoDownloader/TikTok is enough for the list, which shows it by
        // its file name.
        File video = new File(Environment.getExternalStorageDirectory(), "VideoDownloader/TikTok/TikTok_1.mp4");
        video.getParentFile().mkdirs();
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        MyDownloadActivity downloads = show(MyDownloadActivity.class, tap(R.id.nav_downloads));
        ListView list = downloads.findViewById(R.id.downloadList);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("TikTok_1.mp4", list.getAdapter().getItem(0));
        // Tapping the row opens the file in a viewer through a content URI from the app's provider
        // rather than a file path.
        list.performItemClick(null, 0, 0);
        Intent play = next();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
        assertTrue(play.getDataString().startsWith("content://com.sytenix.magicvdoedit.provider/"));
    }

    @Test
    public void logoutSignsOutClearsTheSettingsAndRestartsTheApp() throws Exception {
        // The server stays open through all three logouts and the splash run after them.
        try (StandInServer server = StartHost.serve(StartHost.SAMPLE)) {
            // Each isFBOrGOOgly value 0, 1 and 2 is logged out in turn, with regIDVdo set to 5, so
            // its reset to 0 shows the settings were cleared.
            for (int signIn : new int[]{0, 1, 2}) {
                main.getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE).edit()
                        .putInt("isFBOrGOOgly", signIn).putInt("regIDVdo", 5).commit();
                Intent restart = tap(R.id.nav_logout);
                assertEquals(MagicSplashActivity.class.getName(), restart.getComponent().getClassName());
                // The restart intent clears the task and the current screen finishes, so a new
                // MainActivitys is opened for the next round.
                assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
                assertEquals(0, main.getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE).getInt("regIDVdo", 0));
                assertTrue(main.isFinishing());
                open();
            }
            // The server addresses outlive the logout: the restarted launcher loads the settings.
            StartHost.runSplash();
            // After the logouts the splash, reading from the same server, moves on to
            // StoragePermissionActivity.
            assertEquals(StoragePermissionActivity.class.getName(), StartHost.nextScreen().getComponent().getClassName());
        }
    }

    @Test
    public void anItemWithTheDrawerClosedOnlyOpensTheDrawer() {
        // Called while the drawer is closed, the item's handler opens the drawer and starts no
        // screen.
        new AboutUsDrawerItem(main).setAdmobCloseEvent();
        frames();
        assertTrue(main.bd.drawerLayout.isDrawerOpen(Gravity.START));
        assertNull(next());
    }
}
