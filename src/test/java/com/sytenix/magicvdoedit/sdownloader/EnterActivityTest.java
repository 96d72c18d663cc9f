/*
 * Exercises EnterActivity's routing from the settings saved in the EASYMONEY preferences. route
 * encrypts a JSON settings object with Crypto into sResponse, stores its languages array, starts
 * EnterActivity and returns the intent it started next. Preferences written by one route stay in
 * place for the next within a test, so later routes depend on what earlier ones stored, such as a
 * chosen language. Each branch's target screen is then built from that intent to check what it
 * shows.
 */
package com.sytenix.magicvdoedit.sdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StartHost.nextScreen;
import static testsupport.StartHost.serve;
import static testsupport.StartHost.startToHome;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;
import android.widget.TextView;

import com.ixviro.videoeditor.Activity.HomeActivity;
import com.sytenix.magicvdoedit.R;
import com.sytenix.magicvdoedit.activities.AppUpdateActivity;
import com.sytenix.magicvdoedit.activities.MaintenanceActivity;
import com.sytenix.magicvdoedit.activities.WeMovedActivity;
import com.sytenix.magicvdoedit.aes.Crypto;
import com.sytenix.magicvdoedit.erm.others.Erm_dialog_clkofre_warning;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import standin.server.StandInServer;
import testsupport.StartHost;

/** D1: Home's downloader button opens EnterActivity, which routes by the settings the splash stored. */
@RunWith(RobolectricTestRunner.class)
public class EnterActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * This is the same preferences file the app reads, and every route call in a test shares it.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE);

    @Test
    public void homesDownloaderButtonRoutesToTheDownloader() throws Exception {
        HomeActivity home;
        // The server is closed once Home is reached; the routing that follows works from the
        // settings stored by then.
        try (StandInServer server = serve(StartHost.SAMPLE)) {
            home = startToHome(screen -> { });
        }
        home.findViewById(R.id.btnDownloader).performClick();
        Intent enter = nextScreen();
        assertEquals(EnterActivity.class.getName(), enter.getComponent().getClassName());
        // EnterActivity is built from the intent Home started, so it sees exactly what Home
        // passed; with the sample settings it goes straight to MainActivitys and stores English as
        // the language code.
        Robolectric.buildActivity(EnterActivity.class, enter).setup();
        assertEquals(MainActivitys.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals("en", prefs.getString("languageCode", null));
    }

    /** Settings with no block, a selectable language and every key EnterActivity reads. */
    private static JSONObject settings() throws Exception {
        // Order matters: Hindi is entry 0 with languageCode 2 and English is entry 1 with
        // languageCode 1, so a list position and a code differ.
        return new JSONObject().put("isMaintaince", false).put("maintainceMessage", "").put("isMoved", false)
                .put("movedURL", "").put("movedDescription", "").put("isLanguageSelectable", true).put("blocktype", 0)
                .put("languages", new JSONArray().put(new JSONObject().put("locale", "hi").put("loacalLanguage", "Hindi")
                        .put("languageCode", 2)).put(new JSONObject().put("locale", "en").put("loacalLanguage", "English")
                        .put("languageCode", 1)));
    }

    /** Stores the settings as the splash does and opens EnterActivity as Home does; the next screen. */
    private Intent route(JSONObject settings) throws Exception {
        // commit writes synchronously, so the values are stored before EnterActivity reads them in
        // setup(); the returned intent is null when nothing was started.
        prefs.edit().putString("sResponse", Crypto.Encrypt(settings.toString(), app))
                .putString("languages", settings.getJSONArray("languages").toString()).commit();
        Robolectric.buildActivity(EnterActivity.class, new Intent(app, EnterActivity.class)).setup();
        return nextScreen();
    }

    @Test
    public void updateMaintenanceAndMovedComeFirstAndShowTheirMessages() throws Exception {
        // Update is checked before maintenance: version 7 with maintenance also on still opens
        // AppUpdateActivity, whose action button leads to the store page of the app's package.
        Intent update = route(settings().put("version", 7).put("versionMessage", "Version 7 is out").put("isMaintaince", true));
        assertEquals(AppUpdateActivity.class.getName(), update.getComponent().getClassName());
        AppUpdateActivity updateScreen = Robolectric.buildActivity(AppUpdateActivity.class, update).setup().get();
        assertEquals("Version 7 is out", ((TextView) updateScreen.findViewById(R.id.tvMessage)).getText().toString());
        updateScreen.findViewById(R.id.btnAction).performClick();
        assertEquals("market://details?id=com.sytenix.magicvdoedit", nextScreen().getDataString());

        // In the same way maintenance wins over moved, and its screen shows the maintenance
        // message.
        Intent maintenance = route(settings().put("isMaintaince", true).put("maintainceMessage", "Back at noon").put("isMoved", true));
        MaintenanceActivity maintenanceScreen = Robolectric.buildActivity(MaintenanceActivity.class, maintenance).setup().get();
        assertEquals("Back at noon", ((TextView) maintenanceScreen.findViewById(R.id.tvMessage)).getText().toString());

        Intent moved = route(settings().put("isMoved", true).put("movedURL", "https://example.org/new").put("movedDescription", "Find us here"));
        WeMovedActivity movedScreen = Robolectric.buildActivity(WeMovedActivity.class, moved).setup().get();
        assertEquals("Find us here", ((TextView) movedScreen.findViewById(R.id.tvMessage)).getText().toString());
        movedScreen.findViewById(R.id.btnAction).performClick();
        assertEquals("https://example.org/new", nextScreen().getDataString());

        // Moved without a URL passes no movedURL extra, and the moved screen then hides its action
        // button.
        Intent movedNowhere = route(settings().put("isMoved", true));
        assertFalse(movedNowhere.hasExtra("movedURL"));
        WeMovedActivity nowhere = Robolectric.buildActivity(WeMovedActivity.class, movedNowhere).setup().get();
        assertFalse(nowhere.findViewById(R.id.btnAction).isShown());
    }

    @Test
    public void theLanguageIsFixedByTheSettingsOrChosenOnce() throws Exception {
        // With selection off, the first listed language, Hindi, is fixed: its locale, name and
        // code are stored and the default Locale is switched to it.
        Intent fixed = route(settings().put("isLanguageSelectable", false));
        assertEquals(MainActivitys.class.getName(), fixed.getComponent().getClassName());
        assertEquals("hi", prefs.getString("languageCode", null));
        assertEquals("Hindi", prefs.getString("localLanguage", null));
        assertEquals(2, prefs.getInt("localLanguageCode", 0));
        assertEquals("hi", Locale.getDefault().getLanguage());

        // With selection on and no language chosen yet, the selection screen opens. Position 1 is
        // English in the settings' order, and choosing it stores en with code 1.
        Intent choose = route(settings());
        assertEquals(LanguageSelectionActivity.class.getName(), choose.getComponent().getClassName());
        LanguageSelectionActivity selection = Robolectric.buildActivity(LanguageSelectionActivity.class, choose).setup().get();
        ListView list = selection.findViewById(R.id.languageList);
        assertEquals("English", list.getAdapter().getItem(1));
        list.performItemClick(null, 1, 1);
        assertEquals(MainActivitys.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals("en", prefs.getString("languageCode", null));
        assertEquals(1, prefs.getInt("localLanguageCode", 0));
        assertEquals("en", Locale.getDefault().getLanguage());

        // Once a language has been chosen, later routes skip the selection screen.
        assertEquals(MainActivitys.class.getName(), route(settings()).getComponent().getClassName());
    }

    @Test
    public void aPhoneNumberUserGoesThroughTheStartScreenWithAdsByBlockType() throws Exception {
        // With a language already selected and isPhoneNumber set, routing goes to StartActivity.
        prefs.edit().putBoolean("languageSelected", true).putBoolean("isPhoneNumber", true).commit();
        assertEquals(StartActivity.class.getName(), route(settings()).getComponent().getClassName());
        // With blocktype 0, showNative and showBanner are both stored as true; the getBoolean
        // defaults are set opposite to the expected value, so a missing key fails the check.
        assertTrue(prefs.getBoolean("showNative", false) && prefs.getBoolean("showBanner", false));

        // blocktype 3 still reaches the start screen but stores both flags as false.
        assertEquals(StartActivity.class.getName(), route(settings().put("blocktype", 3)).getComponent().getClassName());
        assertFalse(prefs.getBoolean("showNative", true) || prefs.getBoolean("showBanner", true));

        // showNative is set to true first, so the blocktype 5 case is seen to clear it;
        // url_blockUser is stored beforehand.
        prefs.edit().putBoolean("showNative", true).putString("url_blockUser", "https://policy.example/blocked.html").commit();
        // blocktype 5 starts no screen and shows the Erm_dialog_clkofre_warning dialog instead.
        assertNull(route(settings().put("blocktype", 5)));
        assertTrue(ShadowDialog.getLatestDialog() instanceof Erm_dialog_clkofre_warning);
        assertFalse(prefs.getBoolean("showNative", true));

        // StartActivity is built without an intent; its start button opens MainActivitys and
        // finishes the start screen.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.btnStart).performClick();
        assertEquals(MainActivitys.class.getName(), nextScreen().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void withoutStoredSettingsItStays() {
        // With nothing stored under sResponse, EnterActivity starts no screen.
        Robolectric.buildActivity(EnterActivity.class, new Intent(app, EnterActivity.class)).setup();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
