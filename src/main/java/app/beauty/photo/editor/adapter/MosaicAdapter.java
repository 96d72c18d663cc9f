/*
 * Shows three mosaic brushes as square image tiles and reports the tapped brush to the listener.
 * The list is fixed when the adapter is built: a blur brush with pattern 0, and two pattern
 * brushes whose thumbnail is also the tile they paint. The count is 3 and nothing changes it.
 */
package app.beauty.photo.editor.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytenix.magicvdoedit.R;

import java.util.Arrays;
import java.util.List;

import app.beauty.photo.editor.adapter.mosaic.MosaicItem;
import app.beauty.photo.editor.adapter.mosaic.MosaicItemListener;
import app.beauty.photo.editor.adapter.mosaic.MosaicMode;

/**
 * The mosaic brushes: blur and two patterns; a tap picks one.
 */
public class MosaicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final MosaicItemListener listener;
    private final List<MosaicItem> items = Arrays.asList(
            new MosaicItem(R.drawable.blue_mosoic, 0, MosaicMode.BLUR),
            new MosaicItem(R.drawable.mosaic_pattern_1, R.drawable.mosaic_pattern_1, MosaicMode.PATTERN),
            new MosaicItem(R.drawable.mosaic_pattern_2, R.drawable.mosaic_pattern_2, MosaicMode.PATTERN));

    public MosaicAdapter(Context context, MosaicItemListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        // Converts 48 dp to pixels and truncates: at density 2.75 this gives 132 px.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        // ViewHolder is abstract, so an empty anonymous subclass wraps the ImageView.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MosaicItem item = items.get(position);
        ((ImageView) holder.itemView).setImageResource(item.thumbnailRes);
        // The click listener is reset on every bind, so a recycled tile reports the brush now at
        // its position.
        holder.itemView.setOnClickListener(v -> listener.onMosaicItemSelected(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
