/*
 * Checks that durationScale multiplies the duration passed to startScroll: 251 ms at 0.5 gives
 * 125.5, and the expected 125 shows the fraction is dropped.
 */
package app.scroll;

import static org.junit.Assert.assertEquals;

import android.view.animation.LinearInterpolator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DurationScaleScrollerTest {
    @Test
    public void scalesTheScrollDuration() {
        DurationScaleScroller scroller = new DurationScaleScroller(RuntimeEnvironment.getApplication(), new LinearInterpolator());
        scroller.durationScale = 0.5;
        scroller.startScroll(0, 0, 100, 0, 251);
        assertEquals(125, scroller.getDuration());
    }
}
