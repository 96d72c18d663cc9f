/*
 * Chooses how many preview columns the sticker pack list shows. It measures the preview area of
 * the first visible row against one preview's pixel size. It writes the result into the adapter
 * only when it differs.
 */
package app.ui.stickers.listeners;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytenix.magicvdoedit.R;
import com.sytenix.magicvdoedit.wastickers.stickersActivities.StickerPackListActivity;

import app.ui.stickers.adapter.StickerPackListAdapter;
import app.ui.stickers.adapter.StickerPackViewHolder;

/**
 * Adjusts the number of preview columns to the width of the first visible row.
 */
public final class PreviewSizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final StickerPackListActivity activity;

    public PreviewSizeLayoutListener(StickerPackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // The width one preview needs, in pixels, read from resources.
        int previewSize = activity.getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
        LinearLayoutManager linearLayoutManager = activity.layoutManager;
        int currentFirstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
        RecyclerView recyclerView = activity.recyclerView;
        // Returns null when that position has no bound holder, for example while the list is
        // empty, and then nothing changes.
        RecyclerView.ViewHolder recyclerViewHolder = recyclerView.findViewHolderForAdapterPosition(currentFirstVisibleItem);
        if (recyclerViewHolder != null) {
            // Assumes every row holder in this list is a StickerPackViewHolder.
            View previewView = ((StickerPackViewHolder) recyclerViewHolder).imageView;
            int widthOfImage = previewView.getMeasuredWidth();
            // Clamped to 1..5; with 96 px previews, a 400 px row gives 4, 50 px gives 0 and
            // becomes 1, and 1000 px gives 10 and becomes 5.
            int numColumns = Math.min(5, Math.max(widthOfImage / previewSize, 1));
            StickerPackListAdapter adapter = activity.adapter;
            // Rebinding triggers another layout pass, which calls this listener again; skipping
            // the update when the count is unchanged ends that cycle.
            if (adapter.numColumns != numColumns) {
                adapter.numColumns = numColumns;
                adapter.notifyDataSetChanged();
            }
        }
    }
}
