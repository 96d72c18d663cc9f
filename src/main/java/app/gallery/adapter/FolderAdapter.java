package app.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sytenix.magicvdoedit.R;

import java.util.List;

import app.gallery.model.FolderItem;

/**
 * Adapter for displaying gallery folders, opening a folder's photos when its image is clicked.
 */
public class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<FolderItem> folders;
    /**
     * Not set in this class. FolderClickListener casts it to GalleryFolderListener, so it must be one
     * before any thumbnail is clicked.
     */
    public FolderListener listener;

    public static class FolderViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView name, count;

        public FolderViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.textName);
            count = itemView.findViewById(R.id.textCount);
            thumbnail = itemView.findViewById(R.id.imageFolder);
        }
    }

    /**
     * Has no methods. Implementers are cast to their concrete type when used.
     */
    public interface FolderListener {}

    /**
     * Constructor for FolderAdapter.
     * @param context   The context of the activity or fragment.
     * @param folders   List of folders to display in the adapter.
     */
    public FolderAdapter(Context context, List<FolderItem> folders) {
        this.context = context;
        this.folders = folders;
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        FolderViewHolder viewHolder = ((FolderViewHolder) holder);
        // Uses the application context, so the load follows the app's lifecycle rather than one
        // activity's.
        Glide.with(context.getApplicationContext()).load(folders.get(position).firstImagePath).into(viewHolder.thumbnail);
        viewHolder.name.setText(folders.get(position).folderName);
        viewHolder.count.setText(folders.get(position).imageCount);
        // Only the thumbnail takes clicks. The position is captured at bind time, so the list must
        // be rebound after it changes.
        viewHolder.thumbnail.setOnClickListener(new FolderClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FolderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gallery_folder, parent, false));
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
