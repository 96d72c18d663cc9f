/*
 * Shows the device's videos grouped by folder. onViewCreated binds the views and starts a
 * CursorLoader over the external MediaStore video table, newest first by date added. When the
 * cursor arrives, loadFolders rebuilds folders with one FolderData per parent directory. It then
 * installs a two-column RecyclerView of folders and a GridView of the videos in the folder at
 * selectedFolder. Both adapters read folders and selectedFolder on every call, so changing either
 * needs the adapters notified.
 */
package app.media.ui;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.nativeview.AdManager;
import app.helpers.ShapeHelper;

import com.bumptech.glide.Glide;
import com.sytenix.magicvdoedit.R;

import java.io.File;
import java.util.ArrayList;

public class VideoFolderFragment extends Fragment implements LoaderManager.LoaderCallbacks {
    public Activity activity;
    public AdManager adManager = null;
    public VideoGridAdapter adapter;
    public Context context;
    /**
     * loadFolders replaces this list instead of clearing it; the adapters read the field on each
     * call, so they see the new list as soon as it is assigned.
     */
    public ArrayList<FolderData> folders = new ArrayList<>();
    public FolderAdapter folderAdapter;
    public ProgressBar progressBar;
    /**
     * Index into folders of the folder shown in the grid. VideoGridAdapter's constructor sets it,
     * and getCount yields 0 once it is past the end.
     */
    public int selectedFolder = 0;

    /**
     * One card per folder, showing its directory name, its video count and a thumbnail of its
     * first entry.
     */
    public class FolderAdapter extends RecyclerView.Adapter {
        public final VideoFolderFragment fragment = VideoFolderFragment.this;

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            FolderViewHolder folderViewHolder = (FolderViewHolder) viewHolder;
            // loadFolders never makes a folder without an entry, so get(0) finds one. Any
            // exception only skips the rest of this card's binding.
            try {
                File file = new File(folders.get(i).path);
                folderViewHolder.nameView.setText(file.getName());
                folderViewHolder.countView.setText(String.valueOf(folders.get(i).images.size()));
                Glide.with(VideoFolderFragment.this.activity).load(folders.get(i).images.get(0).imagePath).into(folderViewHolder.thumbView);
                folderViewHolder.itemView.setOnClickListener(new AdapterSwitchListener(this, i));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new FolderViewHolder(ShapeHelper.inflate(viewGroup, R.layout.item_video_folder, viewGroup, false));
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public int getItemCount() {
            return folders.size();
        }

        public class FolderViewHolder extends RecyclerView.ViewHolder {
            public TextView countView;
            public TextView nameView;
            public ImageView thumbView;

            public FolderViewHolder(View view) {
                super(view);
                nameView = (TextView) view.findViewById(R.id.textName);
                countView = (TextView) view.findViewById(R.id.textCount);
                thumbView = (ImageView) view.findViewById(R.id.imageFolder);
            }
        }
    }

    /**
     * Grid of the videos in the selected folder; each method reads folders and selectedFolder at
     * call time instead of keeping a copy.
     */
    public class VideoGridAdapter extends BaseAdapter {
        public final VideoFolderFragment fragment = VideoFolderFragment.this;

        /**
         * Building the adapter rewrites the fragment's selectedFolder, so new VideoGridAdapter(2)
         * also switches what any existing grid adapter shows.
         */
        public VideoGridAdapter(int i) {
            selectedFolder = i;
        }

        @Override
        public int getCount() {
            // Guards a stale selection: selectedFolder 3 after a reload that found only 2 folders
            // gives an empty grid.
            if (selectedFolder < folders.size()) {
                return folders.get(selectedFolder).images.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int i) {
            // Unlike getCount this has no bounds check; it relies on being called only for
            // positions below getCount.
            return folders.get(selectedFolder).images.get(i);
        }

        @Override
        public long getItemId(int i) {
            return (long) i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            GridItemViewHolder gridItemViewHolder;
            // A cell is inflated and its holder stored as the view tag only when no recycled view
            // is given; otherwise the holder is read back from the tag.
            if (view == null) {
                view = activity.getLayoutInflater().inflate(R.layout.adepter_all_video_item, viewGroup, false);
                gridItemViewHolder = new GridItemViewHolder();
                gridItemViewHolder.imageView = (ImageView) view.findViewById(R.id.imageview);
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.layoutCheck);
                view.setTag(gridItemViewHolder);
            } else {
                gridItemViewHolder = (GridItemViewHolder) view.getTag();
            }
            try {
                Glide.with(VideoFolderFragment.this.activity).load(folders.get(selectedFolder).images.get(i).imagePath).into(gridItemViewHolder.imageView);
                // A fresh listener is set on every bind, so a recycled cell opens the position it
                // shows now.
                view.setOnClickListener(new AdShowClickListener(this, i));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return view;
        }

        public class GridItemViewHolder {
            public ImageView imageView;

            public GridItemViewHolder() {
            }
        }
    }

    /**
     * Only ImageData paths are kept, not the cursor, so nothing has to be released when the loader
     * resets.
     */
    @Override // android.app.LoaderManager.LoaderCallbacks
    public void onLoaderReset(Loader loader) {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_folder, viewGroup, false);
    }

    public RecyclerView recyclerView;
    public GridView gridView;
    public LinearLayout noDataLayout;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        context = getContext();
        activity = getActivity();
        adManager = new AdManager();
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerGalleryFolder);
        gridView = (GridView) view.findViewById(R.id.gridImages);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        noDataLayout = (LinearLayout) view.findViewById(R.id.tv_no_data);
        // Runs through the activity's framework LoaderManager with id 0 and this fragment as
        // callback; an existing loader under id 0 is reused, not restarted.
        activity.getLoaderManager().initLoader(0, null, this);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
    }

    @Override // android.app.LoaderManager.LoaderCallbacks
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        // A null projection returns every column, though loadFolders reads only _data.
        return new CursorLoader(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, "date_added DESC");
    }

    @Override // android.app.LoaderManager.LoaderCallbacks
    public void onLoadFinished(Loader loader, Object data) {
        loadFolders((Cursor) data);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Any exception from preloading the ad is swallowed, so onResume does not fail on it.
            AdManager.preloadAd(requireActivity());
        } catch (Exception e) {
        }
    }

    // Groups the videos by their parent folder; gifs and missing files are skipped.
    public void loadFolders(Cursor cursor) {
        this.folders = new ArrayList<>();
        // A cursor without a _data column throws here, outside the per-row try below.
        int dataColumn = cursor.getColumnIndexOrThrow("_data");
        Boolean found = false;
        int i = 0;
        while (cursor.moveToNext()) {
            try {
                // Each row has its own try, so a null path or a failed lookup skips only that row.
                String string = cursor.getString(dataColumn);
                // Any path containing .gif is skipped, such as /x/a.gif.mp4 or files in a folder
                // named y.gif. Existence is checked on disk, so rows for files no longer present
                // are dropped.
                if (!string.contains(".gif")
                        && new File(cursor.getString(cursor.getColumnIndexOrThrow("_data"))).exists()) {
                    File parentFile = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data"))).getParentFile();
                    // found ends true only when a folder matches. While folders is empty the loop
                    // is skipped and found keeps its initial false.
                    for (int index = 0; index < this.folders.size(); index++) {
                        if (this.folders.get(index).path.equals(parentFile.getAbsolutePath())) {
                            found = true;
                            i = index;
                            break;
                        }
                        found = false;
                    }
                    // A matched folder gets a new list with its old entries plus this one. Rows
                    // come newest first, so each folder stays newest first and get(0) is its
                    // latest video.
                    if (found.booleanValue()) {
                        ArrayList<ImageData> images = new ArrayList<>();
                        ImageData imageData = new ImageData();
                        imageData.imagePath = string;
                        images.addAll(this.folders.get(i).images);
                        images.add(imageData);
                        this.folders.get(i).images = images;
                    } else {
                        ArrayList<ImageData> images = new ArrayList<>();
                        ImageData imageData = new ImageData();
                        imageData.imagePath = string;
                        images.add(imageData);
                        FolderData folderData = new FolderData();
                        folderData.path = parentFile.getAbsolutePath();
                        folderData.images = images;
                        this.folders.add(folderData);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 8 is View.GONE and 0 is View.VISIBLE: the spinner always hides, and the empty message
        // shows only when no folder was found.
        this.progressBar.setVisibility(8);
        if (this.folders.size() > 0) {
            this.noDataLayout.setVisibility(8);
            // New adapters are built on each load; the grid starts on folder 0 because the
            // VideoGridAdapter constructor resets selectedFolder.
            this.folderAdapter = new FolderAdapter();
            this.recyclerView.setAdapter(this.folderAdapter);
            VideoGridAdapter videoGridAdapter = new VideoGridAdapter(0);
            this.adapter = videoGridAdapter;
            this.gridView.setAdapter(videoGridAdapter);
            this.folderAdapter.notifyDataSetChanged();
            return;
        }
        this.noDataLayout.setVisibility(0);
    }
}
