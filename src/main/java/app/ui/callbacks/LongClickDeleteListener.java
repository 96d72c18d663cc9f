/*
 * On a long press of a photo row, starts dragging that row's view holder through the arrange
 * screen's ItemTouchHelper.
 */
package app.ui.callbacks;

import android.view.View;

import com.ixviro.videoeditor.Activity.ArrangePhotosActivity;

import java.util.Objects;

public final class LongClickDeleteListener implements View.OnLongClickListener {
    public final ArrangePhotosActivity.PhotoAdapter adapter;
    public final ArrangePhotosActivity.PhotoAdapter.PhotoViewHolder viewHolder;

    public LongClickDeleteListener(ArrangePhotosActivity.PhotoAdapter adapter, ArrangePhotosActivity.PhotoAdapter.PhotoViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        ArrangePhotosActivity.PhotoAdapter photoAdapter = adapter;
        ArrangePhotosActivity.PhotoAdapter.PhotoViewHolder holder = viewHolder;
        // The adapter's listener must be an ArrangePhotosActivity; any other type throws
        // ClassCastException on this cast, and requireNonNull throws if it is null.
        ArrangePhotosActivity activity = (ArrangePhotosActivity) photoAdapter.listener;
        Objects.requireNonNull(activity);
        // Exceptions from startDrag are printed and swallowed, and true is returned either way, so
        // the long press counts as consumed and no click follows it.
        try {
            activity.itemTouchHelper.startDrag(holder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
