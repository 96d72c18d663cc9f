/*
 * Click handler that dismisses the given dialog. When the network is available, it shows an
 * interstitial ad whose close callback, DownloadDialogAd, starts the music download. Without a
 * network it only shows a short toast.
 */
package app.media.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.ads.nativeview.AdConfig;
import app.ads.nativeview.AdManager;
import editor.utils.EditorHelper;

public final class NetworkAdClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final MusicFragment.MusicAdapter.DialogHolder owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Dismissing comes first, so the dialog closes on both branches.
        dialog.dismiss();
        if (EditorHelper.getInstance().isNetworkAvailable(owner.adapter.fragment.context)) {
            MusicFragment musicFragment = owner.adapter.fragment;
            AdManager adManager = musicFragment.adManager;
            adManager.showAd(musicFragment.activity, new DownloadDialogAd(owner), new AdConfig(musicFragment.activity).getInterstitialAdId());
            return;
        }
        Toast.makeText(owner.adapter.fragment.context, "Check your internet connection.", 0).show();
    }

    public NetworkAdClickListener(MusicFragment.MusicAdapter.DialogHolder dialogHolder, Dialog dialog) {
        this.owner = dialogHolder;
        this.dialog = dialog;
    }
}
