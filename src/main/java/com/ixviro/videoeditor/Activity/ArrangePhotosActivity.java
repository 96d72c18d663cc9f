/*
 * Shows the chosen images in a three-column grid where the user can reorder them by dragging and
 * can edit or delete them, with a banner ad below. The grid reads and reorders the static
 * EditorHelper.songPaths list directly, so the adapter owns no copy of its own. Changes made
 * elsewhere show up when the activity resumes and rebinds the grid. The adapter is the data source
 * for the RecyclerView and also the target of the ItemTouchCallback, so a drag turns into an
 * onItemMove call on it. The back, next, edit, delete and long-press actions go to listener
 * classes that get this activity or adapter.
 */
package com.ixviro.videoeditor.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sytenix.magicvdoedit.R;

import app.ads.core.util.listener.AdCloseEvent;
import app.ads.nativeview.AdManager;
import app.ui.callbacks.ArrangeBackClickListener;
import app.ui.callbacks.ArrangeNextClickListener;
import app.ui.callbacks.DeleteConfirmClickListener;
import app.editor.core.callbacks.EditClickListener;
import app.ui.callbacks.LongClickDeleteListener;
import app.editor.core.listeners.ItemTouchAdapter;
import app.editor.core.listeners.ItemTouchCallback;
import app.editor.core.listeners.ItemTouchViewHolder;
import app.editor.core.listeners.PhotoActionListener;
import editor.utils.EditorHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ArrangePhotosActivity extends AppCompatActivity implements PhotoActionListener {

    /**
     * Static reference set on every onCreate, so it points at the most recently created instance.
     */
    public static Activity currentActivity;
    public RecyclerView recyclerView;
    public PhotoAdapter adapter;
    public DecimalFormat decimalFormat;
    public ImageView imageBack, imageNext;
    public ProgressBar progressBar;
    public int counter = 0;
    public AdManager adManager = null;


    @Override
    public void onBackPressed() {
        // Back just closes the screen; the ordering is already kept in the shared list, so nothing
        // needs saving here.
        finish();
    }

    public ItemTouchHelper itemTouchHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_arrange_photos);


        currentActivity = this;
        adManager = new AdManager();
        imageBack = findViewById(R.id.imageBack);
        imageNext = findViewById(R.id.imageNext);
        progressBar = findViewById(R.id.progressBarNext);
        TextView textTitle = findViewById(R.id.textTitle);


        // The title is painted through a gradient shader rather than a flat text colour.
        textTitle.getPaint().setShader(EditorHelper.getInstance().createTextGradient(textTitle));

        recyclerView = findViewById(R.id.recyclerSelectedImages);
        // Pads indexes to two digits: position 0 shows "01" and position 11 shows "12", while 100
        // items and more print in full.
        decimalFormat = new DecimalFormat("00");
        imageBack.setOnClickListener(new ArrangeBackClickListener(this));
        imageNext.setOnClickListener(new ArrangeNextClickListener(this));

        // Three columns, scrolling vertically.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(defaultItemAnimator);
        adapter = new PhotoAdapter(this, this);
        adapter.setHasStableIds(false);
        recyclerView.setAdapter(adapter);

        // The callback gets the adapter through its ItemTouchAdapter interface, so the helper
        // attached below can reorder items through onItemMove.
        ItemTouchHelper.Callback callback = new ItemTouchCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onResume() {
        super.onResume();

        SharedPreferences sharedPreferences = getSharedPreferences("EASYMONEY", 0);
        sharedPreferences.edit();
        // The stored banner id is only used when the app was installed through one of these store packages
        List<String> storeInstallers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
        String installerPackageName = getPackageManager().getInstallerPackageName(getPackageName());
        boolean installedFromStore = installerPackageName != null && storeInstallers.contains(installerPackageName);
        // bannerId stays null unless both the installer check passes and a "banner" value has been
        // stored.
        String bannerId = installedFromStore && sharedPreferences.getString("banner", null) != null
                ? sharedPreferences.getString("banner", null) : null;

        adManager.loadBanner(this, new AdCloseEvent() {
            @Override
            public void setAdmobCloseEvent() {

            }
        }, bannerId, findViewById(R.id.banner_container), findViewById(R.id.Image_overlayadview));

        // Each return to the screen shows the Next button again and hides the progress bar.
        imageNext.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);

        if (adapter != null) {
            // Rebinds every cell so thumbnails and index labels match the shared list after any
            // change made while this screen was in the background.
            adapter.notifyDataSetChanged();
        }
        // Any exception from preloading is swallowed so that onResume still finishes.
        try {
            AdManager.preloadAd(this);
        } catch (Exception ex) {
        }

    }


    public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> implements ItemTouchAdapter {
        public Activity activity;
        public final PhotoActionListener listener;
        public Boolean enabled = false;

        public PhotoAdapter(Activity ctx, PhotoActionListener listener) {
            this.listener = listener;
            activity = ctx;
        }

        @NonNull
        @Override
        public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_arrange_photo, parent, false);
            return new PhotoViewHolder(v);
        }

        @SuppressLint({"ClickableViewAccessibility", "RecyclerView"})
        @Override
        public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
            // The position indexes straight into the shared list, so the list must not shrink
            // between notifying and binding.
            Glide.with(activity).load(EditorHelper.songPaths.get(position)).into(holder.thumbnail);
            holder.indexText.setText(decimalFormat.format(position + 1));

            // Each listener captures the position at bind time together with the adapter, so a
            // later move or delete only reaches them after the cell is rebound.
            holder.editButton.setOnClickListener(new EditClickListener(this, position));
            holder.deleteButton.setOnClickListener(new DeleteConfirmClickListener(this, position));
            holder.itemView.setOnLongClickListener(new LongClickDeleteListener(this, holder));
        }

        @Override
        public int getItemCount() {
            // An empty shared list yields an empty grid.
            return EditorHelper.songPaths.size();
        }

        @Override
        public void onItemMove(int from, int to) {
            // Removes the item and reinserts it at the target index. For [A,B,C,D] with from 0 and
            // to 2, removing gives [B,C,D] and inserting gives [B,C,A,D].
            EditorHelper.songPaths.add(to, EditorHelper.songPaths.remove(from));
            // Only the moved cell is animated. The index labels of other cells keep their old text
            // until they are next bound.
            notifyItemMoved(from, to);
        }

        public class PhotoViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {
            public ImageView thumbnail, editButton, deleteButton;
            public TextView indexText;

            /**
             * Looks up the child views once per holder so that binding only fills them in.
             */
            public PhotoViewHolder(View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.ivImage);
                editButton = itemView.findViewById(R.id.imageEdit);
                deleteButton = itemView.findViewById(R.id.imageDelete);
                indexText = itemView.findViewById(R.id.tvIndex);
            }

            @Override
            public void onItemSelected() {

            }

            @Override
            public void onItemClear() {

            }
        }
    }

}
