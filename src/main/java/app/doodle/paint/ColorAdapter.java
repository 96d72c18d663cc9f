/*
 * Backs the doodle color strip, where each entry is either a color string for Color.parseColor or
 * one of the tokens "1" to "5" naming a shader drawable. Binding draws the swatch, plus a check
 * marker on the row at selectedPosition. Each row gets a ColorClickListener holding its position,
 * which updates selectedPosition, sets the brush on the DoodleActivity and rebinds the list.
 */
package app.doodle.paint;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sytenix.magicvdoedit.R;

import java.util.List;

import app.helpers.ShapeHelper;
import app.editor.photo.features.tools.doodle.callback.ColorListener;
import app.data.ApiClient;

public class ColorAdapter extends RecyclerView.Adapter {
    public Context context;
    public ColorListener listener;
    /**
     * Starts from ApiClient's list, which the constructor then edits in place.
     */
    public List<String> colors = ApiClient.getColorList();
    /**
     * Index 0, the red entry the constructor inserts first, starts selected.
     */
    public int selectedPosition = 0;

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public ImageView colorPreview;
        public ImageView selectedMarker;

        public ColorViewHolder(View view) {
            super(view);
            this.selectedMarker = view.findViewById(R.id.img_selected);
            this.colorPreview = view.findViewById(R.id.color);
        }
    }

    public ColorAdapter(Context context, ColorListener listener) {
        this.context = context;
        this.listener = listener;
        // Red goes to the front, so every color from the list shifts right by one.
        this.colors.add(0, "#FF0000");
        // The five shader tokens go last, and both onBindViewHolder and ColorClickListener map
        // them to doodle_shader1 through doodle_shader5.
        this.colors.add("1");
        this.colors.add("2");
        this.colors.add("3");
        this.colors.add("4");
        this.colors.add("5");
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new ColorViewHolder(ShapeHelper.inflate(parent, R.layout.color_item_2, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
        // Cleared first because a recycled holder may still show a marker, image or background
        // from another row.
        colorViewHolder.selectedMarker.setVisibility(View.GONE);
        colorViewHolder.colorPreview.setImageResource(0);
        colorViewHolder.colorPreview.setBackgroundColor(Color.TRANSPARENT);
        // Unselected rows show only the swatch, with no marker.
        if (this.selectedPosition != i) {
            if (this.colors.get(i).equalsIgnoreCase("1")) {
                colorViewHolder.colorPreview.setImageResource(R.drawable.doodle_shader1);
            } else if (this.colors.get(i).equalsIgnoreCase("2")) {
                colorViewHolder.colorPreview.setImageResource(R.drawable.doodle_shader2);
            } else if (this.colors.get(i).equalsIgnoreCase("3")) {
                colorViewHolder.colorPreview.setImageResource(R.drawable.doodle_shader3);
            } else if (this.colors.get(i).equalsIgnoreCase("4")) {
                colorViewHolder.colorPreview.setImageResource(R.drawable.doodle_shader4);
            } else if (this.colors.get(i).equalsIgnoreCase("5")) {
                colorViewHolder.colorPreview.setImageResource(R.drawable.doodle_shader5);
            } else {
                // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws
                // IllegalArgumentException on anything else, so list entries must use those forms.
                colorViewHolder.colorPreview.setBackgroundColor(Color.parseColor(this.colors.get(i)));
            }
        } else if (this.colors.get(i).equals("#00000000")) {
            colorViewHolder.selectedMarker.setColorFilter(ContextCompat.getColor(this.context, R.color.black), PorterDuff.Mode.SRC_IN);
            colorViewHolder.selectedMarker.setVisibility(View.VISIBLE);
        } else if (this.colors.get(i).equalsIgnoreCase("1")) {
            colorViewHolder.colorPreview.setImageResource(R.drawable.doodle_shader1);
            colorViewHolder.selectedMarker.setVisibility(View.VISIBLE);
        } else if (this.colors.get(i).equalsIgnoreCase("2")) {
            colorViewHolder.selectedMarker.setVisibility(View.VISIBLE);
            colorViewHolder.colorPreview.setImageResource(R.drawable.doodle_shader2);
        } else if (this.colors.get(i).equalsIgnoreCase("3")) {
            colorViewHolder.selectedMarker.setVisibility(View.VISIBLE);
            colorViewHolder.colorPreview.setImageResource(R.drawable.doodle_shader3);
        } else if (this.colors.get(i).equalsIgnoreCase("4")) {
            colorViewHolder.selectedMarker.setVisibility(View.VISIBLE);
            colorViewHolder.colorPreview.setImageResource(R.drawable.doodle_shader4);
        } else if (this.colors.get(i).equalsIgnoreCase("5")) {
            colorViewHolder.selectedMarker.setVisibility(View.VISIBLE);
            colorViewHolder.colorPreview.setImageResource(R.drawable.doodle_shader5);
        } else {
            // Any other selected color draws its swatch as the background, with the marker on top.
            colorViewHolder.colorPreview.setBackgroundColor(Color.parseColor(this.colors.get(i)));
            colorViewHolder.selectedMarker.setVisibility(View.VISIBLE);
        }
        // A new listener on each bind captures the current position; for example, a holder rebound
        // from row 2 to row 7 then reports 7.
        colorViewHolder.colorPreview.setOnClickListener(new ColorClickListener(this, i));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // The count includes the red entry and the five tokens added by the constructor.
        return this.colors.size();
    }
}
