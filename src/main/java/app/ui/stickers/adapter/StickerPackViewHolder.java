package app.ui.stickers.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytenix.magicvdoedit.R;

/**
 * A row of the sticker pack list: name, publisher and the row of sticker previews.
 */
public class StickerPackViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView publisherView;
    public final LinearLayout imageView;

    public StickerPackViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.sticker_pack_title);
        publisherView = itemView.findViewById(R.id.sticker_pack_publisher);
        imageView = itemView.findViewById(R.id.sticker_packs_list_item_image_list);
    }
}
