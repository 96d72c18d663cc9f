/*
 * Shows one category's sticker drawables as fixed-size image cells. Each list element is used as a
 * drawable resource id. A tap first runs EditImageStickerClick and then gives the sticker
 * manager's listener a new Sticker made from that id and the adapter's category.
 */
package app.sticker.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixviro.videoeditor.Activity.EditImageActivity;

import java.util.List;

import app.sticker.widget.model.Sticker;
import app.ui.callbacks.EditImageStickerClick;

/**
 * Thumbnails of one sticker category; a tap starts a pick (EditImageStickerClick) and hands the
 * sticker to the picker's listener.
 */
public class StickerGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<?> stickers;
    public final int category;
    public final EditImageActivity activity;

    public StickerGridAdapter(Context context, List<?> stickers, int category, EditImageActivity activity) {
        this.context = context;
        this.stickers = stickers;
        this.category = category;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        // 64 dp converted to pixels, so a density of 2 gives 128-pixel squares.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each element must be an Integer resource id, or this cast throws ClassCastException.
        int res = (Integer) stickers.get(position);
        ImageView view = (ImageView) holder.itemView;
        view.setImageResource(res);
        view.setOnClickListener(v -> {
            new EditImageStickerClick(activity).onClick(v);
            // The bitmap argument is null; the listener gets only the resource id and the
            // category.
            activity.stickerManager.stickerClickListener.onStickerAdded(new Sticker(res, category), null);
        });
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }
}
