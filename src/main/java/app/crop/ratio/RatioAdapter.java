/*
 * Feeds the horizontal ratio strip in the crop dialog from three parallel arrays, labels, icons
 * and ratios, all indexed by adapter position. A tap on a row's preview image records the
 * position, looks up the matching AspectRatio, passes it to the listener and rebinds every row so
 * the selected background moves. The no-argument constructor puts a free entry (10:10 with an
 * empty label) first. The boolean constructor drops it and shifts every entry left by one.
 */
package app.crop.ratio;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytenix.magicvdoedit.R;

import java.util.Arrays;
import java.util.List;

import app.helpers.ShapeHelper;
import app.ratio.model.BaseRatio;

public class RatioAdapter extends RecyclerView.Adapter {
    /**
     * Static and shared by all instances: it stays false until a ratio is picked, and while false
     * every empty-label row is drawn selected. Only the no-argument constructor resets it.
     */
    public static boolean ratioPicked = false;
    public OnRatioSelectedListener listener;
    public List<AspectRatio> ratios;
    public AspectRatio selectedRatio;
    /**
     * Must stay the same length as icons and ratios, since getItemCount counts only this array and
     * positions index all three.
     */
    public String[] labels = {"", "1:1", "4:3", "3:4", "5:4", "4:5", "3:2", "2:3", "9:16", "16:9"};
    /**
     * 0 means no icon, and onBindViewHolder leaves the icon hidden for those rows.
     */
    public Integer[] icons = {Integer.valueOf(R.drawable.crop_free), Integer.valueOf(R.drawable.insta), Integer.valueOf(R.drawable.ratio_fb), 0, 0, Integer.valueOf(R.drawable.insta), 0, 0, 0, 0};
    /**
     * -1 means no row has been tapped yet, so no row gets the selected background from the
     * position check.
     */
    public int selectedPosition = -1;

    public class RatioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView iconView;
        public LinearLayout container;
        public ImageView previewImage;
        public TextView ratioText;

        public RatioViewHolder(View itemView) {
            super(itemView);
            this.previewImage = itemView.findViewById(R.id.aspect_ratio_preview);
            this.iconView = itemView.findViewById(R.id.img_icon);
            this.ratioText = itemView.findViewById(R.id.txt_ratio);
            this.container = itemView.findViewById(R.id.lnr_data);
            this.previewImage.setOnClickListener(this);
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            try {
                // Re-tapping the selected row does nothing, so the listener is not called twice
                // for the same ratio.
                if (RatioAdapter.this.selectedPosition != getAdapterPosition()) {
                    RatioAdapter.this.selectedPosition = getAdapterPosition();
                    RatioAdapter.this.selectedRatio = RatioAdapter.this.ratios.get(getAdapterPosition());
                    RatioAdapter.this.selectedPosition = getAdapterPosition();
                    if (RatioAdapter.this.listener != null) {
                        RatioAdapter.this.listener.onRatioSelected(RatioAdapter.this.selectedRatio);
                    }
                    // Rebinds all rows so both the old and the new selection redraw; for example,
                    // tapping position 2 in the default list picks 4:3 and gives that row
                    // crop_bg_select.
                    RatioAdapter.this.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public RatioAdapter() {
        this.ratios = Arrays.asList(new AspectRatio(10, 10), new AspectRatio(1, 1), new AspectRatio(4, 3), new AspectRatio(3, 4), new AspectRatio(5, 4), new AspectRatio(4, 5), new AspectRatio(3, 2), new AspectRatio(2, 3), new AspectRatio(9, 16), new AspectRatio(16, 9));
        // The free entry starts as selectedRatio, matching the crop view's initial free mode.
        this.selectedRatio = this.ratios.get(0);
        // Resets the static flag so a new dialog highlights the free row again.
        ratioPicked = false;
    }

    public RatioAdapter(boolean withoutFree) {
        // Same list without the free entry, so index 0 here is 1:1.
        this.labels = new String[]{"1:1", "4:3", "3:4", "5:4", "4:5", "3:2", "2:3", "9:16", "16:9"};
        this.icons = new Integer[]{Integer.valueOf(R.drawable.insta), Integer.valueOf(R.drawable.ratio_fb), 0, 0, Integer.valueOf(R.drawable.insta), 0, 0, 0, 0};
        this.ratios = Arrays.asList(new AspectRatio(1, 1), new AspectRatio(4, 3), new AspectRatio(3, 4), new AspectRatio(5, 4), new AspectRatio(4, 5), new AspectRatio(3, 2), new AspectRatio(2, 3), new AspectRatio(9, 16), new AspectRatio(16, 9));
        this.selectedRatio = this.ratios.get(0);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RatioViewHolder(ShapeHelper.inflate(parent, R.layout.item_aspect_ratio, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RatioViewHolder ratioViewHolder = (RatioViewHolder) holder;
        // Everything is hidden first because recycled holders keep visibility from an earlier
        // bind.
        ratioViewHolder.iconView.setVisibility(View.GONE);
        ratioViewHolder.container.setVisibility(View.GONE);
        ratioViewHolder.ratioText.setVisibility(View.GONE);
        if (position == 0 && this.labels.length > 10) {
            ratioViewHolder.previewImage.setImageResource(this.icons[position].intValue());
            return;
        }
        // Rows that are no longer selected get crop_bg back, because recycled holders keep their
        // old background.
        if (position == this.selectedPosition) {
            ratioViewHolder.container.setBackgroundResource(R.drawable.crop_bg_select);
        } else {
            ratioViewHolder.container.setBackgroundResource(R.drawable.crop_bg);
        }
        ratioViewHolder.container.setVisibility(View.VISIBLE);
        // With the default arrays, position 0 shows crop_free, positions 1 and 5 show insta,
        // position 2 shows ratio_fb, and the rest show text only.
        if (this.icons[position].intValue() != 0) {
            ratioViewHolder.iconView.setVisibility(View.VISIBLE);
            ratioViewHolder.iconView.setImageResource(this.icons[position].intValue());
        }
        // Labelled rows return here, so the ratioPicked highlight below applies only to the
        // empty-label free row.
        if (!this.labels[position].equalsIgnoreCase("")) {
            ratioViewHolder.ratioText.setVisibility(View.VISIBLE);
            ratioViewHolder.ratioText.setText(this.labels[position]);
            return;
        }
        // Before any pick, the free row is drawn selected even though selectedPosition is still
        // -1.
        if (!ratioPicked) {
            ratioViewHolder.container.setBackgroundResource(R.drawable.crop_bg_select);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.labels.length;
    }

    public interface OnRatioSelectedListener {
        void onRatioSelected(BaseRatio ratio);
    }
}
