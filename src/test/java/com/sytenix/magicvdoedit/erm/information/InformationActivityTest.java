/*
 * Opens the information screen with the ivInfoUrl and ivInfoDra extras and checks, for each
 * combination, which of its two views shows: the image view or the no-data layout included in its
 * binding.
 */
package com.sytenix.magicvdoedit.erm.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.sytenix.magicvdoedit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** D6: the information screen shows the image it is given, or says there is nothing, and closes. */
@RunWith(RobolectricTestRunner.class)
public class InformationActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * The tests pass an empty url, or drawable 0, when that source is not given.
     */
    private InformationActivity open(String url, int drawable) {
        return Robolectric.buildActivity(InformationActivity.class, new Intent(app, InformationActivity.class)
                .putExtra("ivInfoUrl", url).putExtra("ivInfoDra", drawable)).setup().get();
    }

    @Test
    public void showsTheGivenPictureTintedAndCloses() {
        // A drawable with an empty url shows the image with a color filter applied, and the close
        // button finishes the screen.
        InformationActivity screen = open("", R.drawable.done_mark);
        assertTrue(screen.getBd().ivInformation.isShown());
        assertFalse(screen.getBd().includeNoDataLayout.llNodata.isShown());
        assertNotNull(screen.getBd().ivInformation.getDrawable());
        assertNotNull(screen.getBd().ivInformation.getColorFilter());
        screen.findViewById(R.id.close).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aUrlIsShownAndNothingGivenShowsTheNoDataText() {
        // A url with no drawable still shows the image view but leaves it untinted; with neither
        // given, only the no-data layout shows.
        InformationActivity byUrl = open("http://127.0.0.1:9/info.png", 0);
        assertTrue(byUrl.getBd().ivInformation.isShown());
        assertEquals(null, byUrl.getBd().ivInformation.getColorFilter());
        InformationActivity nothing = open("", 0);
        assertFalse(nothing.getBd().ivInformation.isShown());
        assertTrue(nothing.getBd().includeNoDataLayout.llNodata.isShown());
    }
}
