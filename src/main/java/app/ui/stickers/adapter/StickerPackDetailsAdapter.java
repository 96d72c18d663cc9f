/*
 * Binds one sticker pack to a grid of equal square cells. Each cell is inflated with its image
 * sized to imageSize and padded by imagePadding. Every image shares one click listener, so the
 * handler learns which sticker was tapped only from the tag written on each bind. Images load by
 * URL through Glide, with errorResource shown when a load fails.
 */
package app.ui.stickers.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sytenix.magicvdoedit.R;
import com.sytenix.magicvdoedit.wastickers.Model.Sticker;
import com.sytenix.magicvdoedit.wastickers.Model.StickerPack;

import app.ui.stickers.listeners.ImageClickForwarder;

/**
 * The stickers of one pack in a grid; a tap on a cell goes to the given listener, with the
 * sticker as the image's tag.
 */
public class StickerPackDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater layoutInflater;
    private final int errorResource;
    /**
     * Used as both width and height, in pixels, so every cell image is the same square.
     */
    private final int imageSize;
    private final int imagePadding;
    private final StickerPack stickerPack;
    /**
     * Shared by every image; it tells stickers apart only by the view's tag.
     */
    private final View.OnClickListener onClickListener;

    public StickerPackDetailsAdapter(LayoutInflater layoutInflater, int errorResource, int imageSize, int imagePadding,
                                     StickerPack stickerPack, View.OnClickListener onClickListener) {
        this.layoutInflater = layoutInflater;
        this.errorResource = errorResource;
        this.imageSize = imageSize;
        this.imagePadding = imagePadding;
        this.stickerPack = stickerPack;
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached here (attachToRoot false); RecyclerView attaches the cell itself.
        View cell = layoutInflater.inflate(R.layout.sticker_image_item, parent, false);
        SimpleDraweeView image = cell.findViewById(R.id.sticker_preview);
        image.getLayoutParams().width = imageSize;
        image.getLayoutParams().height = imageSize;
        image.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);
        cell.setOnClickListener(new ImageClickForwarder(image));
        image.setOnClickListener(onClickListener);
        // An anonymous holder is enough, because onBindViewHolder looks the image up again on each
        // bind.
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Sticker sticker = stickerPack.getSticker(position);
        SimpleDraweeView image = holder.itemView.findViewById(R.id.sticker_preview);
        // Overwritten on every bind, so a recycled cell reports the sticker it now shows, not the
        // one it was created for.
        image.setTag(sticker);
        // Glide tied to the view replaces any earlier load into it, so a fast-recycled cell does
        // not end up with the previous sticker's picture.
        Glide.with(image).load(sticker.getUrlPath()).error(errorResource).into(image);
    }

    @Override
    public int getItemCount() {
        // Positions 0 to size minus 1 of this list are what onBindViewHolder passes to getSticker.
        return stickerPack.getStickers().size();
    }
}
