/*
 * Shows the image files found in StoragePaths.imagesDir as a two-column grid, with a "no data"
 * panel when nothing can be listed. After the view is created, onViewCreated stores the context
 * and activity, finds the grid and the panel, and calls loadImages. loadImages lists and sorts the
 * folder, replaces the static imagePaths list, builds an ImageGridAdapter over it and sets a
 * NativeAdAdapter that wraps it on the grid. Each photo row opens through SavedPhotoClickListener,
 * shares the file through a FileProvider URI, or deletes it after a confirmation dialog. A result
 * for request 1020 with RESULT_OK runs loadImages again.
 */
package app.media.ui;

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

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sytenix.magicvdoedit.R;

import app.ads.adapter.NativeAdAdapter;
import app.ads.nativeview.AdManager;
import editor.utils.StoragePaths;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * loadImages reads imageGrid, llrNodata and context, so it must run only after onViewCreated has
 * assigned them.
 */
public class ImageGalleryFragment extends Fragment {
    /**
     * Static, so every instance shares it and it outlives the fragment. loadImages assigns a new
     * list instead of clearing this one, and ImageGridAdapter reads the field on every call, so any
     * existing adapter sees the new list at once.
     */
    public static ArrayList<String> imagePaths = new ArrayList();
    public Activity activity;
    public Context context;
    public RecyclerView imageGrid;
    public ImageGridAdapter imageAdapter;
    /**
     * Empty-state panel, made visible whenever the folder cannot be listed, holds no files, or
     * yields no paths.
     */
    public LinearLayout llrNodata;

    /**
     * Keeps no list of its own: every count, type and bind reads ImageGalleryFragment.imagePaths,
     * so replacing that list changes what this adapter shows.
     */
    public class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Context mContext;
        /**
         * Holds the enclosing fragment so code that is handed only the adapter can reach it.
         */
        public ImageGalleryFragment fragment = ImageGalleryFragment.this;

        /** The delete button's listener of one row; the confirm dialog reaches the adapter through it. */
        public abstract class ImageItemListener implements View.OnClickListener {
            public ImageGridAdapter adapter = ImageGridAdapter.this;
        }

        /**
         * Unlike the other row views, the play icon is always hidden for these rows by
         * onBindViewHolder.
         */
        public class ImageHolder extends RecyclerView.ViewHolder {
            public ImageView imageVideo;
            public ImageView imagePlay;
            public TextView textVideoName;
            public ImageView imageShare,imageDelete;

            public ImageHolder(View v) {
                super(v);
                this.imageVideo = (ImageView) v.findViewById(R.id.imageVideo);
                this.textVideoName = (TextView) v.findViewById(R.id.textVideoName);
                this.imagePlay = (ImageView) v.findViewById(R.id.imagePlay);
                // itemView is the same view v that was passed to super, so these lookups search
                // the same row layout.
                this.imageShare = (ImageView) itemView.findViewById(R.id.imageShare);
                this.imageDelete = (ImageView) itemView.findViewById(R.id.imageDelete);
            }
        }

        public class AdHolder extends RecyclerView.ViewHolder {
            public FrameLayout adLayer;
            public AdHolder(View view) {
                super(view);
                TextView txtNoSpace = (TextView) itemView.findViewById(R.id.txtNoSpace);
                adLayer = (FrameLayout) itemView.findViewById(R.id.banner_container);

            }
        }

        @Override
        public int getItemViewType(int position) {
            int val =0;
            // The match ignores case, so an entry of "AD" or "Ad" also becomes an ad row of type
            // 0; every other path is type 1.
            if (imagePaths.get(position).equalsIgnoreCase("ad"))
                val =0;
            else
                val=1;
            return val;
        }

        public ImageGridAdapter(Context c) {
            this.mContext = c;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Type 0 inflates the native ad layout and type 1 the image row; any other type
            // returns null.
            switch (viewType) {
                case 0:
                    View to_be_inflated0 = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_list_layout, parent, false);
                    AdHolder viewLayout = new AdHolder(to_be_inflated0);
                    return viewLayout;
                case 1:
                    View to_be_inflated = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_image_creation, parent, false);
                    ImageHolder vh = new ImageHolder(to_be_inflated);
                    return vh;
                default:
                    return null;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            ImageHolder imageHolder;
            if (holder instanceof AdHolder) {
                AdHolder viewHolder = (AdHolder)holder;
            } else {
                imageHolder = (ImageHolder) holder;
                // Glide loads the thumbnail from the stored absolute path, and the label is only
                // the last path segment, for example "/dir/pic_01.jpg" shows "pic_01.jpg".
                Glide.with(this.mContext).load(((String) ImageGalleryFragment.imagePaths.get(i))).into(imageHolder.imageVideo);
                imageHolder.textVideoName.setText(new File((String) ImageGalleryFragment.imagePaths.get(i)).getName());
                imageHolder.imagePlay.setVisibility(View.GONE);
                // The listener is given the bind-time position i, not one looked up at click time.
                imageHolder.itemView.setOnClickListener(new SavedPhotoClickListener(ImageGridAdapter.this,i));

                imageHolder.imageShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // FileProvider only builds the URI if this authority matches a
                            // provider declared in the manifest. Flag 1 is
                            // FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app read the
                            // file.
                            Uri uri = FileProvider.getUriForFile(ImageGalleryFragment.this.activity,"com.sytenix.magicvdoedit.provider",
                                    new File((String) ImageGalleryFragment.imagePaths.get(i)));
                            Intent shareIntent = new Intent("android.intent.action.SEND");
                            shareIntent.setType("image/*");
                            shareIntent.addFlags(1);
                            shareIntent.putExtra("android.intent.extra.STREAM", uri);
                            // The share text combines the app name with a store link built from
                            // the running package name.
                            shareIntent.putExtra("android.intent.extra.TEXT", "\n" + ImageGalleryFragment.this.getResources().getString(R.string.app_name) + ", Present Your Creativity\n\n " + "Download Now :  " + "https://play.google.com/store/apps/details?id=" + ImageGalleryFragment.this.activity.getPackageName() + "\n\n");
                            ImageGalleryFragment.this.startActivity(Intent.createChooser(shareIntent, "Share Image using"));
                            return;
                        } catch (ActivityNotFoundException exception) {
                            exception.printStackTrace();
                            return;
                        }
                    }
                });
                // The dialog names the file, cannot be dismissed by back or outside touch, and
                // either hands this listener and position i to DeleteConfirmListener or closes
                // through the shared DismissDialogListener.INSTANCE.
                imageHolder.imageDelete.setOnClickListener(new ImageItemListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ImageGalleryFragment.this.activity);
                        alertDialogBuilder.setTitle("Alert!");
                        StringBuilder sb = new StringBuilder();
                        sb.append("Are you sure you want to delete this image ?\n");
                        sb.append(new File((String) ImageGalleryFragment.imagePaths.get(i)).getName());
                        alertDialogBuilder.setMessage(sb.toString());
                        alertDialogBuilder.setCancelable(false);
                        alertDialogBuilder.setPositiveButton("Delete", new DeleteConfirmListener(this,i));
                        alertDialogBuilder.setNegativeButton("Cancel", DismissDialogListener.INSTANCE);
                        alertDialogBuilder.create().show();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // The count includes any "ad" entries, because they live in the same list.
            return ImageGalleryFragment.imagePaths.size();
        }
    }

    public NativeAdAdapter nativeImageAdapter = null;
    public AdManager adManager = null;

    public void loadImages() {


        File file = StoragePaths.imagesDir;
        // listFiles returns null when the path is not a readable directory. That case, like an
        // empty folder, shows the panel and hides the grid.
        if (file.listFiles() != null) {


            if (file.listFiles().length > 0) {

                llrNodata.setVisibility(View.GONE);
                imageGrid.setVisibility(View.VISIBLE);

                File[] listFile = null;
                if (file.isDirectory()) {
                    listFile = file.listFiles();

                    // The order of rows, and so of imagePaths, is whatever LastModifiedComparator
                    // defines.
                    Arrays.sort(listFile, LastModifiedComparator.INSTANCE);
                }
                imagePaths = new ArrayList();

                if (listFile.length > 0) {
                    for (File file2 : listFile) {
                        imagePaths.add(file2.getAbsolutePath());

                    }
                } else {
                    llrNodata.setVisibility(View.VISIBLE);
                }
                if (imagePaths.size() > 0) {
                    llrNodata.setVisibility(View.GONE);

                    // A new adapter is built on every load and is used only as the inner adapter
                    // of the NativeAdAdapter.
                    imageAdapter = new ImageGridAdapter(context);

                    GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
                    imageGrid.setLayoutManager(gridLayoutManager);

                    Context context = requireActivity();
                    // Mode 0 is MODE_PRIVATE. The "nadId" value read from here is the ad id given
                    // to the builder.
                    SharedPreferences sharedPref = context.getSharedPreferences("EASYMONEY", 0);
                    SharedPreferences.Editor editor = sharedPref.edit();

                    // The ad id is passed only when the installer package is one of these two
                    // names and "nadId" is stored. In every other case null is passed, including
                    // sideloaded installs where getInstallerPackageName returns null.
                    List<String> validInstallerPackageNames = new ArrayList<>(Arrays.asList("com.android.vending",
                            "com.google.android.feedback"));
                    String installerPackageName = context.getPackageManager()
                            .getInstallerPackageName(context.getPackageName());
                    boolean validInstaller = (installerPackageName != null
                            && validInstallerPackageNames.contains(installerPackageName));

                    NativeAdAdapter.Builder builder =
                            NativeAdAdapter.Builder.with(
                                    validInstaller && sharedPref.getString("nadId", null) != null
                                            ? sharedPref.getString("nadId", null) : null,
                                    imageAdapter
                            );
                    NativeAdAdapter.Config config = builder.config;
                    // Both settings are put on builder.config before build() is called.
                    config.interval = 4;
                    config.repeat = false;
                    nativeImageAdapter = builder.build();

                    // The grid gets the wrapping NativeAdAdapter rather than imageAdapter
                    // itself.
                    imageGrid.setAdapter(nativeImageAdapter);


                } else {
                    llrNodata.setVisibility(View.VISIBLE);
                    imageGrid.setVisibility(View.GONE);
                }


            } else {
                llrNodata.setVisibility(View.VISIBLE);
                imageGrid.setVisibility(View.GONE);
            }
        } else {
            llrNodata.setVisibility(View.VISIBLE);
            imageGrid.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These are assigned before loadImages, which needs context for the adapter and the layout
        // manager.
        this.context = getContext();
        this.activity = getActivity();

        adManager = new AdManager();
        imageGrid = (RecyclerView) view.findViewById(R.id.gridview);
        llrNodata = ((LinearLayout) view.findViewById(R.id.tv_no_data));

        // The panel starts out visible, and loadImages hides it only after it has found at least
        // one path.
        llrNodata.setVisibility(View.VISIBLE);
        loadImages();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The preload runs on every resume, and any exception is swallowed, so a failed
            // preload leaves the screen as it is.
            AdManager.preloadAd(requireActivity());
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1020 with RESULT_OK (-1) reloads, so the grid is rebuilt from disk after
        // that request succeeds.
        if (requestCode == 1020 && resultCode == -1) {
            loadImages();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_images, container, false);
    }
}
