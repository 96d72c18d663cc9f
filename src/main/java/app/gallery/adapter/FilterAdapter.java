/*
 * Shows a row of filter previews, each item drawing the shared image from imageUrl beside one
 * drawable resource from filters. A tap on an item's glitchImage goes to a FilterClickListener
 * bound to that position. That listener updates VideoFilterActivity's static selection and asks
 * this adapter to redraw, so the highlight follows VideoFilterActivity.noFilterIndex.
 */
package app.gallery.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixviro.videoeditor.Activity.VideoFilterActivity;
import com.sytenix.magicvdoedit.R;

import app.ui.filter.FilterCallback;

public class FilterAdapter extends RecyclerView.Adapter {

    /**
     * FilterClickListener reads this and casts it to VideoFilterActivity.FilterListenerImpl, so it
     * must hold one before any item is tapped.
     */
    public FilterCallback<Boolean, Integer, Integer> listener;


    public String imageUrl;
    public Context context;
    /**
     * Drawable resource ids. Its length is the item count, and each index is the position handed
     * to the click listener.
     */
    public Integer[] filters;

    public FilterAdapter(Activity context, Integer[] filters, String imageUrl) {
        this.context = context;
        this.filters = filters;
        this.imageUrl = imageUrl;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_single_view, parent, false);

        return new FilterViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FilterViewHolder holder = (FilterViewHolder) viewHolder;
        Glide.with(context).load(imageUrl).into(holder.thumbnail);
        // Glide loads the Integer as a resource id, so each filters entry must be a valid drawable
        // resource.
        Glide.with(context).load(filters[position]).into(holder.glitchImage);
        holder.glitchImage.setOnClickListener(new FilterClickListener(this, position));
        // Only the position equal to the static noFilterIndex shows selectedView, and every other
        // bound row hides it, so recycled views never keep a stale highlight.
        if (VideoFilterActivity.noFilterIndex == position) {
            holder.selectedView.setVisibility(View.VISIBLE);
        } else
            holder.selectedView.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        return filters.length;
    }

    public static class FilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public ImageView thumbnail, glitchImage;
        public View selectedView;

        public FilterViewHolder(View itemView) {
            super(itemView);

            glitchImage = itemView.findViewById(R.id.glitchImage);
            thumbnail = itemView.findViewById(R.id.thumbnailImg);

            selectedView = itemView.findViewById(R.id.viewSelected);

        }

        @Override
        public boolean onLongClick(View view) {
            getPosition();
            throw null;
        }

        @Override
        public void onClick(View view) {
            getPosition();
            throw null;
        }
    }
}
