/*
 * Checks that a SpaceNavigationView with two items reports taps, repeat taps, long presses and
 * centre-button presses to its listeners, in order. Both listeners append a line to heard, and the
 * final assertion compares the whole sequence, so a missing, extra or reordered callback fails it.
 */
package app.nav;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.luseen.spacenavigation.SpaceNavigationView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpaceNavigationViewTest {
    private final List<String> heard = new ArrayList<>();

    @Test
    public void centreAndItemsReportClicksAndLongClicks() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        SpaceNavigationView bar = new SpaceNavigationView(activity, null);
        bar.spaceItems.add(new NavItem(1, "Home", android.R.drawable.ic_menu_view));
        bar.spaceItems.add(new NavItem(2, "Search", android.R.drawable.ic_menu_search));
        bar.spaceOnClickListener = new SpaceItemListener() {
            public void onCentreButtonClick() { heard.add("centre"); }
            public void onItemClick(int index, String name) { heard.add("click " + index + " " + name); }
            public void onItemReselected(int index, String name) { heard.add("again " + index + " " + name); }
        };
        bar.spaceOnLongClickListener = new SpaceLongClickListener() {
            public void onCentreLongClick() { heard.add("centre long"); }
            public void onItemLongClick(int index, String name) { heard.add("long " + index + " " + name); }
        };
        // The bar is given a fixed 480 by 120 pixel size and laid out before its children are
        // fetched by position.
        activity.setContentView(bar, new ViewGroup.LayoutParams(480, 120));
        bar.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 480, 120);

        // Children are taken by position: child 2 of the bar holds the items and child 3 is the
        // centre button.
        LinearLayout items = (LinearLayout) bar.getChildAt(2);
        View centre = bar.getChildAt(3);
        // Child 2 of the items layout reports item index 1, Search, so layout positions differ
        // from item indices; the second tap on it must be reported as a reselection.
        items.getChildAt(2).performClick();
        items.getChildAt(2).performClick();
        items.getChildAt(0).performLongClick();
        centre.performClick();
        centre.performLongClick();

        assertEquals(List.of("click 1 Search", "again 1 Search", "long 0 Home", "centre", "centre long"), heard);
    }
}
