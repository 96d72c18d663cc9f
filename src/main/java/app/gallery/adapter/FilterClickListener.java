/*
 * Handles a tap on one filter item. It records the tapped position as VideoFilterActivity's static
 * selection, shows that filter's drawable on the shared overlay image, and redraws the filter list
 * so the highlight moves.
 */
package app.gallery.adapter;

import android.view.View;

import com.ixviro.videoeditor.Activity.VideoFilterActivity;
import com.ixviro.videoeditor.Activity.VideoFilterActivity.FilterListenerImpl;

import java.util.Objects;

import app.ui.filter.FilterCallback;

/** @noinspection ALL*/
public class FilterClickListener implements View.OnClickListener {

    public final FilterAdapter adapter;
    public final int position;

    public FilterClickListener(FilterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        FilterCallback<Boolean, Integer, Integer> filterCallback = adapter.listener;
        final Integer selectedIndex = position;
        FilterListenerImpl host = (VideoFilterActivity.FilterListenerImpl) filterCallback;
        // requireNonNull throws NullPointerException here if the adapter's listener was never set.
        VideoFilterActivity activity = Objects.requireNonNull(host).activity;
        VideoFilterActivity.selectedFilter = selectedIndex;
        VideoFilterActivity.noFilterIndex = selectedIndex;
        VideoFilterActivity.overlayImageView.setVisibility(View.VISIBLE);
        VideoFilterActivity.overlayImageView.setImageResource(activity.filterDrawables[selectedIndex]);
        // Rebinding every row is what moves the highlight, since FilterAdapter compares each
        // position with noFilterIndex.
        VideoFilterActivity.filterAdapter.notifyDataSetChanged();
    }
}
