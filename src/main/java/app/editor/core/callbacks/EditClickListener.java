/*
 * Handles a tap on an arrange row's edit control: the view bounces, then the host screen's ad
 * manager shows an interstitial and is given an OpenEditImageAction for this adapter and row
 * position to run after it.
 */
package app.editor.core.callbacks;

import android.view.View;

import com.ixviro.videoeditor.Activity.ArrangePhotosActivity;

import app.ads.nativeview.AdConfig;
import app.ui.callbacks.OpenEditImageAction;
import editor.utils.EditorHelper;

/**
 * Edit button of an arrange row: after the ad, the photo editor opens on that photo.
 */
public final class EditClickListener implements View.OnClickListener {
    public final ArrangePhotosActivity.PhotoAdapter adapter;
    public final int position;

    public EditClickListener(ArrangePhotosActivity.PhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        EditorHelper.getInstance().bounceView(view);
        // The adapter's listener is cast to the arrange screen, so this listener only works in an
        // adapter hosted by that activity.
        ArrangePhotosActivity activity = (ArrangePhotosActivity) adapter.listener;
        activity.adManager.showAd(activity, new OpenEditImageAction(adapter, position), new AdConfig(activity).getInterstitialAdId());
    }
}
