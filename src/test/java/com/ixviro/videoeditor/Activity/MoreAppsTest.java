/*
 * Reaches Home with the server from serve and checks Home's More Apps button against the app list
 * that server provides. The first test uses the sample data and reads the two grids' adapters
 * directly. The second serves the sample with the list emptied, and the button then starts no
 * screen. The TemporaryFolder rule gives sampleWith a fresh directory for each test.
 */
package com.ixviro.videoeditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testsupport.StartHost.nextScreen;
import static testsupport.StartHost.sampleWith;
import static testsupport.StartHost.serve;
import static testsupport.StartHost.startToHome;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.sytenix.magicvdoedit.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import testsupport.StartHost;

/** S4: Home's More Apps shows the promoted apps of the settings; a tap opens the store page. */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void listsTheSettingsAppsInTwoGridsAndOpensTheStorePage() throws Exception {
        HomeActivity home;
        // The server is closed once Home is reached, and More Apps is opened after that.
        try (StandInServer server = serve(StartHost.SAMPLE)) {
            home = startToHome(screen -> { });
        }
        home.findViewById(R.id.btnMoreApps).performClick();
        MoreAppActivity more = Robolectric.buildActivity(MoreAppActivity.class, nextScreen()).setup().get();
        GridView top = more.findViewById(R.id.gridview);
        GridView other = more.findViewById(R.id.gridview2);
        // The sample's apps split into 6 in the top grid and 2 in the second.
        assertEquals(6, top.getAdapter().getCount());
        assertEquals(2, other.getAdapter().getCount());
        assertEquals(View.VISIBLE, more.findViewById(R.id.layout).getVisibility());

        // getView builds row 1 of the second grid directly, so the test can read its name and
        // click it without a layout pass.
        View row = other.getAdapter().getView(1, null, other);
        assertEquals("Stickers", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.stickers", nextScreen().getDataString());

        more.findViewById(R.id.imageBack).performClick();
        assertTrue(more.isFinishing());
    }

    @Test
    public void withoutAppsMoreAppsOpensNothing() throws Exception {
        HomeActivity home;
        // The replacement turns the ourApsList array into an empty one and moves its former
        // entries under an unlisted key, so the JSON stays well formed while the list is empty.
        try (StandInServer server = serve(sampleWith(temp.newFolder(), "\"ourApsList\": [", "\"ourApsList\": [], \"unlisted\": ["))) {
            home = startToHome(screen -> { });
        }
        home.findViewById(R.id.btnMoreApps).performClick();
        // With no apps listed, the button starts nothing.
        assertNull(nextScreen());
    }
}
