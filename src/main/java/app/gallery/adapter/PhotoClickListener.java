/*
 * Handles a tap on one photo in the grid. In single mode a tap only shows an interstitial ad,
 * once, passing the photo to GalleryAdCloseListener. Otherwise it toggles the photo's path in
 * EditorHelper.songTitles and songPaths, capped at 15. It then updates the count label and redraws
 * the grid so PhotoAdapter's check marks match.
 */
package app.gallery.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.ixviro.videoeditor.Activity.GalleryActivity;

import app.ads.nativeview.AdConfig;
import editor.model.PhotoItem;
import app.ui.callbacks.GalleryAdCloseListener;
import app.ui.callbacks.GalleryPhotoListener;
import editor.utils.EditorHelper;

public final class PhotoClickListener implements View.OnClickListener {
    public final PhotoAdapter adapter;
    public final int position;

    public PhotoClickListener(PhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        PhotoAdapter.PhotoListener listener = adapter.listener;
        PhotoItem item = adapter.photos.get(position);
        GalleryActivity activity = ((GalleryPhotoListener) listener).activity;
        if (activity.singleMode) {
            // canShowAd is cleared before the ad is shown, so later taps in single mode fall
            // through to the bare return and do nothing.
            if (activity.canShowAd) {
                activity.canShowAd = false;
                Activity currentActivity = GalleryActivity.currentActivity;
                activity.adManager.showAd(currentActivity,
                        new GalleryAdCloseListener(activity, item),
                        new AdConfig(currentActivity).getInterstitialAdId());
                return;
            }
            return;
        }
        if (EditorHelper.songTitles.contains(item.path)) {
            String path = item.path;
            try {
                // Both lists receive the same path on add, so removing by value keeps them in
                // step.
                EditorHelper.songTitles.remove(path);
                EditorHelper.songPaths.remove(path);
                activity.selectedCountText.setText(EditorHelper.songTitles.size() + " Selected");
                activity.photoAdapter.notifyDataSetChanged();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else if (EditorHelper.songTitles.size() == 15) {
            Toast.makeText(activity, "Max 15 Photos can be Selected.", Toast.LENGTH_SHORT).show();
        } else {
            EditorHelper.songTitles.add(item.path);
            EditorHelper.songPaths.add(item.path);
            activity.selectedCountText.setText(EditorHelper.songTitles.size() + " Selected");
            activity.photoAdapter.notifyDataSetChanged();
        }
    }

}
