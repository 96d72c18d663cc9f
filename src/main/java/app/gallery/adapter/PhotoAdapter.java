package app.gallery.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sytenix.magicvdoedit.R;

import java.util.List;

import editor.model.PhotoItem;
import editor.utils.EditorHelper;

/**
 * Adapter for displaying photos within a folder in a grid, handling photo selection and layout inflation for each item.
 */
public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<PhotoItem> photos;
    /**
     * Not set in this class. PhotoClickListener casts it to GalleryPhotoListener, so it must be one
     * before any item is clicked.
     */
    public PhotoListener listener;

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public LinearLayout checkLayout;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.imageview);
            checkLayout = itemView.findViewById(R.id.layoutCheck);
        }
    }

    public interface PhotoListener {}

    /**
     * Constructor for PhotoAdapter.
     * @param context   The context of the activity or fragment.
     * @param photos    List of photo items to display in the adapter.
     */
    public PhotoAdapter(Context context, List<PhotoItem> photos) {
        this.context = context;
        this.photos = photos;
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        PhotoViewHolder viewHolder = ((PhotoViewHolder) holder);
        // Uses the application context, so the load follows the app's lifecycle rather than one
        // activity's.
        Glide.with(context.getApplicationContext()).load(photos.get(position).path).into(viewHolder.thumbnail);
        // The check overlay shows only when this exact path is in EditorHelper.songTitles. Both
        // branches set visibility, so a rebind always reflects the current selection.
        if (
                EditorHelper.songTitles.contains(photos.get(position).path)) {
            viewHolder.checkLayout.setVisibility(View.VISIBLE);
        } else viewHolder.checkLayout.setVisibility(View.GONE);

        // The whole item takes clicks. The position is captured at bind time, so changes to the
        // list need a full rebind.
        viewHolder.itemView.setOnClickListener(new PhotoClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gallery_photo, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is never reused for a different
        // position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The ID is the position itself, so it changes when items move.
        return position;
    }
}
