/*
 * Drives the app's first start under Robolectric. The splash leads to the storage permission
 * screen, where a refused answer keeps the user on that screen and a granted one opens the intro.
 * The intro's welcome dialog then leads to Home. introAfterPermission performs the shared part,
 * and each test finishes it with one of the dialog's two buttons. The server from serve stays open
 * for the whole flow and is closed by try-with-resources. The second splash run in the first test
 * depends on the intro flag that the first pass stored in preferences.
 */
package com.ixviro.videoeditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StartHost.grantStorage;
import static testsupport.StartHost.nextScreen;
import static testsupport.StartHost.runSplash;
import static testsupport.StartHost.serve;

import android.app.Dialog;
import android.content.Intent;

import com.sytenix.magicvdoedit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;
import testsupport.StartHost;

/** S2: first run asks for storage, shows the intro, then Home; later starts go straight to Home. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    /**
     * Reduces a started intent to the class name of the screen it targets.
     */
    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Runs the splash, answers the permission request twice (refused, then granted) and returns
     * the intro built from the intent the permission screen started.
     */
    private IntroActivity introAfterPermission() {
        runSplash();
        StoragePermissionActivity permission =
                Robolectric.buildActivity(StoragePermissionActivity.class, nextScreen()).setup().get();
        permission.findViewById(R.id.textAllow).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(permission).getLastRequestedPermission();
        // The same request code and permission array are fed back in both answers below.
        assertEquals(111, request.requestCode);

        // -1 is PackageManager.PERMISSION_DENIED for both permissions. The screen must show its
        // toast and start nothing, which nextScreen returning null confirms.
        permission.onRequestPermissionsResult(111, request.requestedPermissions, new int[]{-1, -1});
        assertEquals("Allow storage permission to access this app.", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen());

        // The environment grants storage before the granted result arrives (0 is
        // PERMISSION_GRANTED), so the environment and the callback both report storage as granted.
        grantStorage();
        permission.onRequestPermissionsResult(111, request.requestedPermissions, new int[]{0, 0});
        // On success the permission screen finishes itself, and the intent it started is the
        // intro.
        assertTrue(permission.isFinishing());
        return Robolectric.buildActivity(IntroActivity.class, nextScreen()).setup().get();
    }

    @Test
    public void permissionThenIntroThenHomeAndTheNextStartSkipsTheIntro() throws Exception {
        // Pressing the welcome dialog's start button dismisses the dialog and opens Home. A second
        // splash run must then skip the permission screen and the intro.
        try (StandInServer server = serve(StartHost.SAMPLE)) {
            IntroActivity intro = introAfterPermission();
            intro.findViewById(R.id.textIntroStart).performClick();
            Dialog welcome = ShadowDialog.getLatestDialog();
            welcome.findViewById(R.id.txtStart).performClick();
            assertFalse(welcome.isShowing());
            assertEquals(HomeActivity.class.getName(), screen(nextScreen()));

            // Runs in the same process with the same preferences, so the intro flag stored by the
            // first pass decides this start.
            runSplash();
            assertEquals(HomeActivity.class.getName(), screen(nextScreen()));
        }
    }

    @Test
    public void laterInTheWelcomeDialogAlsoMarksTheIntroShown() throws Exception {
        try (StandInServer server = serve(StartHost.SAMPLE)) {
            IntroActivity intro = introAfterPermission();
            intro.findViewById(R.id.textIntroStart).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.txtCancel).performClick();
            assertEquals(HomeActivity.class.getName(), screen(nextScreen()));
            // getBoolean defaults to false here, so this passes only if the Later button wrote
            // introShow as true under USER_PREF.
            assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("USER_PREF", 0).getBoolean("introShow", false));
        }
    }
}
