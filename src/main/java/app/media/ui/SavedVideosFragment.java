/*
 * Lists the entries of StoragePaths.videoDirectory as a two-column grid, newest first, wrapped in
 * a NativeAdAdapter set to an interval of 4 without repeat. onViewCreated binds the views and
 * calls loadVideos, which fills the static savedVideoPaths list and builds both adapters. A result
 * with request code 1020 and RESULT_OK runs it again. Each video row's open, share and delete
 * actions read their path from savedVideoPaths by position, so the list and the adapter must stay
 * in step. An empty or unreadable directory shows emptyView instead of the grid.
 */
package app.media.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.adapter.NativeAdAdapter;
import app.ads.nativeview.AdManager;

import com.bumptech.glide.Glide;
import com.sytenix.magicvdoedit.R;

import editor.utils.StoragePaths;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class SavedVideosFragment extends Fragment {
    public Activity activity;
    public SavedVideosAdapter adapter;
    public Context context;
    public LinearLayout emptyView;
    public RecyclerView recyclerView;
    public AdManager adManager = null;
    public NativeAdAdapter nativeAdAdapter = null;

    /**
     * Static, and read by position from the adapter and its row listeners. loadVideos replaces it
     * with a new list rather than clearing it. An entry equal to "ad", ignoring case, is shown as
     * an ad row.
     */
    public static ArrayList<String> savedVideoPaths = new ArrayList<>();


    /**
     * The grid is shown only when listFiles returns a non-null array with at least one entry. A
     * null array, an empty directory or an empty path list all show emptyView and hide the
     * RecyclerView.
     */
    public void loadVideos() {
        File saveDir = StoragePaths.videoDirectory;
        File[] listFiles = saveDir.listFiles();
        if (listFiles != null) {
            int length = saveDir.listFiles().length;
            if (length > 0) {
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                File[] allFiles = null;
                if (saveDir.isDirectory()) {
                    allFiles = saveDir.listFiles();
                    // All entries are sorted, subdirectories included, with
                    // SavedVideosLastModifiedComparator, and each one becomes a path below.
                    Arrays.sort(allFiles, SavedVideosLastModifiedComparator.INSTANCE);
                }
                // A fresh list replaces the old one so rows from an earlier load never linger.
                // Adapters bound earlier read the static field itself, so they see the new list.
                savedVideoPaths = new ArrayList<>();
                if (allFiles.length > 0) {
                    int count = allFiles.length;
                    for (int i = 0; i < count; i++) {
                        savedVideoPaths.add(allFiles[i].getAbsolutePath());
                    }
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
                if (savedVideoPaths.size() > 0) {
                    emptyView.setVisibility(View.GONE);
                    // The new SavedVideosAdapter is not set on the RecyclerView directly. It is
                    // wrapped in the NativeAdAdapter built below, and that wrapper is what gets
                    // set.
                    adapter = new SavedVideosAdapter(context);
                    // A span count of 2 gives the two-column grid.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
                    recyclerView.setLayoutManager(gridLayoutManager);


                    // This local shadows the context field, so the preference and installer
                    // lookups below use the hosting activity.
                    Context context = requireActivity();
                    SharedPreferences sharedPreferences = context.getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE);
                    sharedPreferences.edit();

                    // the stored native ad id is only used for installs from the store
                    ArrayList<String> validInstallers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
                    // This can return null, for example for an app installed outside any store,
                    // and null counts as no match.
                    String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                    boolean installedFromStore = installerPackageName != null && validInstallers.contains(installerPackageName);
                    // natId is the saved nadId string only when the installer matches and the key
                    // is present; otherwise null goes to the builder.
                    String natId = installedFromStore && sharedPreferences.getString("nadId", null) != null
                            ? sharedPreferences.getString("nadId", null) : null;


                    NativeAdAdapter.Builder nativeAdAdapterBuilder = NativeAdAdapter.Builder.with(natId, adapter);
                    // Interval 4 with repeat off are the only settings changed on the builder's
                    // config before build.
                    nativeAdAdapterBuilder.config.interval = 4;
                    nativeAdAdapterBuilder.config.repeat = false;
                    nativeAdAdapter = nativeAdAdapterBuilder.build();
                    recyclerView.setAdapter(nativeAdAdapter);

                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            } else {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1020 reloads the list, so a cancelled screen leaves
        // the grid unchanged.
        if (requestCode == 1020 && resultCode == Activity.RESULT_OK) {
            loadVideos();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_videos, container, false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A preload failure, such as requireActivity throwing while the fragment is detached, is
        // swallowed so that resuming carries on.
        try {
            AdManager.preloadAd(requireActivity());
        } catch (Exception e) {
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        activity = getActivity();
        adManager = new AdManager();
        recyclerView = view.findViewById(R.id.gridview);
        emptyView = view.findViewById(R.id.tv_no_data);

        // emptyView starts out visible, and loadVideos then decides between it and the grid.
        emptyView.setVisibility(View.VISIBLE);
        loadVideos();
    }

    /**
     * Rows are driven by the static savedVideoPaths list, with one row per path. Each video row
     * binds its open, share and delete actions to the position it was bound at.
     */
    public class SavedVideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Context context;
        public SavedVideosFragment fragment = SavedVideosFragment.this;

        /** The delete button's listener of one row; the confirm dialog reaches the adapter through it. */
        public abstract class ItemHolder implements View.OnClickListener {
            public SavedVideosAdapter adapter = SavedVideosAdapter.this;
        }

        public SavedVideosAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return savedVideoPaths.size();
        }

        @Override
        public int getItemViewType(int position) {

            // Type 0 marks an "ad" placeholder entry and type 1 a video, and onCreateViewHolder
            // maps the same codes to their layouts.
            return savedVideoPaths.get(position).equalsIgnoreCase("ad") ? 0 : 1;
        }


        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {


            // Ad rows get no binding here.
            if (holder instanceof AdViewHolder) {
                AdViewHolder adHolder = (AdViewHolder) holder;

            } else {
                VideoViewHolder videoHolder = (VideoViewHolder) holder;
                // Glide loads the thumbnail straight from the video file's path, and the row title
                // is the file name without its directory.
                Glide.with(context).load(savedVideoPaths.get(position)).into(videoHolder.thumbnail);
                videoHolder.nameText.setText(new File(savedVideoPaths.get(position)).getName());
                videoHolder.playIcon.setVisibility(View.VISIBLE);

                // Every listener captures the bind-time position, so the list must be rebound
                // after any change for rows to keep pointing at their own paths.
                videoHolder.itemView.setOnClickListener(new ShowSaveVideoClickListener(this, position));
                videoHolder.shareButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // A content uri under the app's FileProvider authority is shared
                            // instead of a raw file path, which other apps can't be handed on
                            // newer Android versions.
                            Uri uri = FileProvider.getUriForFile(SavedVideosFragment.this.activity, "com.sytenix.magicvdoedit.provider", new File(SavedVideosFragment.savedVideoPaths.get(position)));
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("video/*");
                            // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving
                            // app read the shared content uri.
                            intent.addFlags(1);
                            intent.putExtra("android.intent.extra.STREAM", uri);
                            String shareText = "\n" + SavedVideosFragment.this.getResources().getString(R.string.app_name) + ", Present Your Creativity\n\n ";
                            // The share text is the app name and a tagline, followed by a store
                            // listing address built from this app's package name.
                            intent.putExtra("android.intent.extra.TEXT", shareText + "Download Now :  https://play.google.com/store/apps/details?id=" + SavedVideosFragment.this.activity.getPackageName() + "\n\n");
                            SavedVideosFragment.this.startActivity(Intent.createChooser(intent, "Share Video using"));
                        } catch (ActivityNotFoundException activityNotFoundException) {
                            activityNotFoundException.printStackTrace();
                        }
                    }
                });
                videoHolder.deleteButton.setOnClickListener(new ItemHolder() {
                    @Override
                    public void onClick(View view) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SavedVideosFragment.this.activity);
                        builder.setTitle("Alert!");
                        builder.setMessage("Are you sure you want to delete this video ?\n" + new File(SavedVideosFragment.savedVideoPaths.get(position)).getName());
                        // Because the dialog can't be cancelled, it closes only through its Delete
                        // or Cancel button.
                        builder.setCancelable(false);
                        // Here this is the row's ItemHolder listener, not the adapter.
                        builder.setPositiveButton("Delete", new DeleteVideoClickListener(this, position));
                        builder.setNegativeButton("Cancel", CancelDialogClickListener.INSTANCE);
                        builder.create().show();
                    }
                });
            }



        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewCode) {
            View view = null;
            // These view codes match getItemViewType: 0 inflates the native ad layout and 1
            // inflates the video row.
            switch (viewCode) {
                case 0:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_list_layout, parent, false);
                    return new AdViewHolder(view);

                case 1:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_image_creation, parent, false);
                    return new VideoViewHolder(view);

                default:
                    break;


            }
            return null;
        }


        /**
         * Looks up the row's five views once per inflated row, so binding doesn't repeat the
         * findViewById calls.
         */
        public class VideoViewHolder extends RecyclerView.ViewHolder {
            public ImageView deleteButton;
            public ImageView thumbnail;
            public TextView nameText;
            public ImageView playIcon;
            public ImageView shareButton;

            public VideoViewHolder(View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.imageVideo);
                nameText = itemView.findViewById(R.id.textVideoName);
                playIcon = itemView.findViewById(R.id.imagePlay);
                shareButton = this.itemView.findViewById(R.id.imageShare);
                deleteButton = this.itemView.findViewById(R.id.imageDelete);
            }
        }

        public class AdViewHolder extends RecyclerView.ViewHolder {
            public FrameLayout adContainer;

            public AdViewHolder(View view) {
                super(view);

                // The ad row's frame that holds the ad view.
                adContainer = itemView.findViewById(R.id.banner_container);
                TextView txtNoSpace = itemView.findViewById(R.id.txtNoSpace);
            }
        }
    }
}
