/*
 * Shows a list of transition images from drawable resource ids and highlights the one at
 * selectedIndex. Each bound item gets a TransitionClickListener for its position. That listener
 * changes selectedIndex, redraws this adapter, and passes the choice to the MagicActivity reached
 * through host.
 */
package app.gallery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sytenix.magicvdoedit.R;

import app.ui.callbacks.MagicActivityHolder;

public class TransitionAdapter extends RecyclerView.Adapter {

    public int[] transitions;
    /**
     * Its activity field is read on every tap, so it must hold the MagicActivity before any item
     * is clicked.
     */
    public MagicActivityHolder host;

    /**
     * Starts at 0, so the first item is highlighted until another is tapped.
     * TransitionClickListener overwrites it.
     */
    public int selectedIndex = 0;

    public TransitionAdapter(int[] transitions, MagicActivityHolder host) {
        this.transitions = transitions;
        this.host = host;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TransitionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transition_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        TransitionViewHolder holder = (TransitionViewHolder) viewHolder;
        holder.image.setImageResource(transitions[position]);
        // Setting visibility in both branches keeps recycled holders from showing an old
        // highlight.
        if (selectedIndex == position) {
            holder.selectedView.setVisibility(View.VISIBLE);
        } else
            holder.selectedView.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new TransitionClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return transitions.length;
    }

    public class TransitionViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public View selectedView;

        public TransitionViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageTransition);

            selectedView = itemView.findViewById(R.id.viewSelected);
        }
    }
}
