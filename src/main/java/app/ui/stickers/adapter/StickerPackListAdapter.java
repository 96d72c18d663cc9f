/*
 * Lists sticker packs, one row each, showing the pack's name, its publisher and a strip of preview
 * images. Each bind clears the strip and inflates up to numColumns previews, loaded by URL through
 * Glide. Tapping a row starts StickerPackDetailsActivity with the whole pack passed as an extra.
 */
package app.ui.stickers.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sytenix.magicvdoedit.R;
import com.sytenix.magicvdoedit.wastickers.Model.StickerPack;
import com.sytenix.magicvdoedit.wastickers.stickersActivities.StickerPackDetailsActivity;

import java.util.List;

/**
 * The sticker packs, each with as many sticker previews as numColumns allows; a tap opens the pack.
 */
public class StickerPackListAdapter extends RecyclerView.Adapter<StickerPackViewHolder> {
    /**
     * Starts at 0, which gives rows no previews. Set it before rows bind; rows already bound keep
     * their old strip until they are bound again.
     */
    public int numColumns;
    /**
     * Kept as given, not copied; changes to it show only after the adapter is notified.
     */
    private final List<StickerPack> packs;

    public StickerPackListAdapter(List<StickerPack> packs) {
        this.packs = packs;
    }

    @Override
    public StickerPackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickerPackViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sticker_pack_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(StickerPackViewHolder holder, int position) {
        StickerPack pack = packs.get(position);
        Context context = holder.itemView.getContext();
        holder.titleView.setText(pack.name);
        holder.publisherView.setText(pack.getPublisher());
        // A recycled row still holds the previous pack's previews, so they are removed before new
        // ones are added.
        holder.imageView.removeAllViews();
        // Capped by the pack's size: numColumns 5 with a 3-sticker pack gives 3 previews, and an
        // empty pack gives none.
        for (int i = 0; i < Math.min(numColumns, pack.getStickers().size()); i++) {
            ImageView preview = (ImageView) LayoutInflater.from(context)
                    .inflate(R.layout.sticker_pack_list_item_image, holder.imageView, false);
            Glide.with(preview).load(pack.getSticker(i).getUrlPath()).into(preview);
            holder.imageView.addView(preview);
        }
        // Set again on every bind, so the lambda captures the pack now at this position.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, StickerPackDetailsActivity.class)
                .putExtra(StickerPackDetailsActivity.EXTRA_STICKER_PACK_DATA, pack)));
    }

    @Override
    public int getItemCount() {
        return packs.size();
    }
}
