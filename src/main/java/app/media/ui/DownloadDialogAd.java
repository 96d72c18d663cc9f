/*
 * Runs once an interstitial ad closes, to start a music download. It first builds a full-screen
 * progress dialog on the adapter, loads a native ad into the dialog's banner area, and stores the
 * dialog's progress, title and cancel views on the fragment. It then builds the local target path
 * from the song directory plus EditorHelper's songPath. It also builds the URL from a stored
 * server base plus the same songPath. Last, it starts the adapter's DownloadTask with those views,
 * EditorHelper's mode and the dialog.
 */
package app.media.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.ads.nativeview.AdManager;
import app.ads.core.util.listener.AdCloseEvent;
import app.helpers.ShapeHelper;
import editor.utils.EditorHelper;
import com.sytenix.magicvdoedit.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class DownloadDialogAd implements AdCloseEvent {
    public final MusicFragment.MusicAdapter.DialogHolder owner;

    @Override // app.ads.core.view.callback.AdCloseEvent
    public final void setAdmobCloseEvent() {
        MusicFragment.MusicAdapter musicAdapter = owner.adapter;
        try {
            // Without a context no dialog is built, yet the download below still starts, using
            // whatever progress views and dialog the fragment and adapter held from before.
            if (musicAdapter.fragment.context != null) {
                musicAdapter.progressDialog = new Dialog(musicAdapter.fragment.context);
                // requestWindowFeature has to run before setContentView, because the platform
                // refuses window features once content is set.
                musicAdapter.progressDialog.requestWindowFeature(1);
                musicAdapter.progressDialog.setContentView(R.layout.dialog_download);
                // -1 is the platform's MATCH_PARENT, so the dialog fills the window, and the
                // transparent background leaves the drawing to the dialog layout.
                musicAdapter.progressDialog.getWindow().setLayout(-1, -1);
                musicAdapter.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                musicAdapter.progressDialog.setCanceledOnTouchOutside(false);
                // Neither an outside touch nor the back key closes the dialog; the cancel text
                // wired below is the way to end it.
                musicAdapter.progressDialog.setCancelable(false);
                AdManager adManager = new AdManager();
                FragmentActivity requireActivity = musicAdapter.fragment.requireActivity();
                Context requireContext = musicAdapter.fragment.requireActivity();
                SharedPreferences sp = requireContext.getSharedPreferences("EASYMONEY", 0);
                sp.edit();
                List allowedVendors = Arrays.asList("com.android.vending", "com.google.android.feedback");
                ArrayList installFromList = new ArrayList(allowedVendors);
                // The installer name is null when no installer is recorded, and that case takes
                // the null-id branch of the check below.
                String installerPackageName = requireContext.getPackageManager().getInstallerPackageName(requireContext.getPackageName());
                // The stored ad id is only passed on for installs from a known store.
                adManager.loadNativeAd(requireActivity, installerPackageName != null && installFromList.contains(installerPackageName) && sp.getString("nadId", null) != null ? sp.getString("nadId", null) : null, (FrameLayout) musicAdapter.progressDialog.findViewById(R.id.banner_container), true, 11, (ImageView) musicAdapter.progressDialog.findViewById(R.id.Image_overViewOne), new EmptyNativeAdListener(musicAdapter));
                musicAdapter.fragment.progressText = (TextView) musicAdapter.progressDialog.findViewById(R.id.textProgress);
                musicAdapter.fragment.progressEndText = (TextView) musicAdapter.progressDialog.findViewById(R.id.textProgressEnd);
                musicAdapter.fragment.progressBar = (ProgressBar) musicAdapter.progressDialog.findViewById(R.id.progressBarDownload);
                musicAdapter.fragment.cancelText = (TextView) musicAdapter.progressDialog.findViewById(R.id.textCancel);
                musicAdapter.fragment.titleText = (TextView) musicAdapter.progressDialog.findViewById(R.id.textTitle);
                musicAdapter.fragment.titleText.setText("Download Music....");
                musicAdapter.fragment.progressText.setText("0%");
                musicAdapter.fragment.progressEndText.setText("0/100");
                musicAdapter.fragment.progressBar.setProgress(0);
                musicAdapter.fragment.cancelText.setOnClickListener(new CancelDownloadClickListener(musicAdapter));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Errors while building the dialog are only logged, under the fragment's className
            // tag; the method still goes on to start the download.
            String logTag = musicAdapter.fragment.className;
            StringBuilder append = ShapeHelper.newBuilder("setDownloadDialog ==> ").append(e.getMessage());
            Log.e(logTag, append.toString());
        }
        // getSongDirectory's result and songPath are joined as they are, with no separator added,
        // so "dir/" plus "x.mp3" gives "dir/x.mp3".
        String name = owner.adapter.fragment.getSongDirectory() + EditorHelper.getInstance().songPath;
        // The base URL comes from the musicDownloadUrl entry of the servers preferences, falling
        // back to the built-in default when unset; songPath is appended unchanged.
        StringBuilder urlBuilder = ShapeHelper.newBuilder(owner.adapter.fragment.requireContext()
                .getSharedPreferences("servers", 0).getString("musicDownloadUrl", "http://downloads.example/"));
        Objects.requireNonNull(EditorHelper.getInstance());
        String url = urlBuilder.append(EditorHelper.getInstance().songPath).toString();
        MusicFragment musicFragment = owner.adapter.fragment;
        // DownloadTask is an inner class of the adapter, hence the adapter-qualified new. execute
        // gets no arguments because everything it needs comes through the constructor.
        owner.adapter.new DownloadTask(url, name, musicFragment.progressText, musicFragment.progressEndText, musicFragment.progressBar, EditorHelper.getInstance().mode, owner.adapter.progressDialog).execute(new String[0]);
    }

    public DownloadDialogAd(MusicFragment.MusicAdapter.DialogHolder dialogHolder) {
        this.owner = dialogHolder;
    }
}
