/*
 * Opens one tab from the list. It marks the activity as showing the pager instead of the list,
 * calls updateState, swaps the two layouts, sets the title from titles[position] and moves the
 * pager to that position.
 */
package app.ui.callbacks;

import android.util.Log;
import android.view.View;

import com.ixviro.videoeditor.Activity.MagicActivity;

public class MagicTabClickListener implements View.OnClickListener {

    public final MagicActivity.TabAdapter adapter;
    public final int position;

    public MagicTabClickListener(MagicActivity.TabAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.listShown = false;
        adapter.activity.pagerShown = true;
        adapter.activity.updateState();
        Log.e("xcvkjcxn", "====>>>");
        adapter.activity.listLayout.setVisibility(View.GONE);
        adapter.activity.pagerLayout.setVisibility(View.VISIBLE);
        // position must be a valid index into titles, or this line throws
        // ArrayIndexOutOfBoundsException.
        adapter.activity.titleView.setText(adapter.activity.titles[position]);
        adapter.viewPager.setCurrentItem(position);
        adapter.notifyDataSetChanged();
    }
}
