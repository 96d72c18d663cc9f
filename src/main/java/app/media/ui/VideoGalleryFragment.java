/*
 * Shows the device's external MediaStore videos in a GridView, most recently added first, with gif
 * paths left out. onViewCreated queries the media store, keeps only paths whose file still exists
 * and stores them in videoPaths. It then sets a VideoGridAdapter, or shows emptyView when no paths
 * remain. Each cell loads its thumbnail with Glide and hands its position to
 * VideoTrimmerClickListener, and onResume preloads an ad.
 */
package app.media.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ads.nativeview.AdManager;

import com.bumptech.glide.Glide;

import com.sytenix.magicvdoedit.R;

import java.io.File;
import java.util.ArrayList;

public class VideoGalleryFragment extends Fragment {
    public Activity activity;
    public VideoGridAdapter adapter;
    public Context context;
    public LinearLayout emptyView;
    public GridView gridView;
    public ArrayList<String> videoPaths;
    public AdManager adManager = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            AdManager.preloadAd(requireActivity());
        } catch (Exception e) {
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        activity = getActivity();
        adManager = new AdManager();
        gridView = view.findViewById(R.id.gridVideo);
        emptyView = view.findViewById(R.id.tv_no_data);


        videoPaths = new ArrayList<>();
        ArrayList<String> result = new ArrayList<>();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME};
        // Sorting by DATE_ADDED descending makes grid position 0 the most recently added video.
        // The query runs on the thread that calls onViewCreated.
        Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        int bucketColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
        // keep existing videos, skipping gifs
        while (cursor.moveToNext()) {
            String videoPath = cursor.getString(dataColumn);
            // This is a substring test, so any path containing .gif anywhere, even in a folder
            // name, is skipped.
            if (!videoPath.contains(".gif")) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                File file = new File(path);
                // MediaStore rows can outlive their files, so this check keeps only paths that are
                // on disk.
                if (file.exists()) {
                    result.add(videoPath);
                }
            }
        }
        cursor.close();
        // The field is assigned only after the loop and the cursor close, so the adapter never
        // sees a half-filled list.
        videoPaths = result;
        if (result.size() > 0) {
            gridView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            adapter = new VideoGridAdapter();
            gridView.setAdapter(adapter);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        }
    }


    /**
     * getItem and getItemId both return the position itself, so a cell's path is always read from
     * videoPaths by index.
     */
    public class VideoGridAdapter extends BaseAdapter {
        public final VideoGalleryFragment fragment = VideoGalleryFragment.this;

        @Override
        public int getCount() {
            return videoPaths.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint({"InflateParams", "ResourceAsColor"})
        @Override
        public View getView(int position, View view, ViewGroup viewgroup) {
            ImageHolder holder;

            // A new cell is inflated and its ImageView cached in an ImageHolder tag only when
            // GridView passes no view to reuse; otherwise the cached holder is taken from the tag.
            if (view == null) {
                view = requireActivity().getLayoutInflater().inflate(R.layout.adepter_all_video_item, viewgroup, false);
                holder = new ImageHolder();
                holder.thumbnail = (ImageView) view.findViewById(R.id.imageview);
                view.setTag(holder);
            } else {
                holder = (ImageHolder) view.getTag();
            }
            try {
                Glide.with(context).load(videoPaths.get(position)).into(holder.thumbnail);
                // A new listener is set on every call, so a reused cell opens its current position
                // rather than the one it showed before.
                view.setOnClickListener(new VideoTrimmerClickListener(this, position));
            } catch (Exception exception) {
                // A failure while loading or setting the listener is printed, and the cell is
                // still returned.
                exception.printStackTrace();
            }
            return view;
        }

        public class ImageHolder {
            public ImageView thumbnail;
        }
    }
}
