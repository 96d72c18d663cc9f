/*
 * onCreate takes the pack from the intent and, if StickerPackRepository already holds a pack with
 * that identifier, uses the stored one, whose URIs point at downloaded copies. It then prepares
 * the four-column grid and the download button and shows an interstitial whose close goes to
 * DetailsAdmobCloseListener. setupStickerPack fills the header and grid for a pack. A download
 * runs in two stages: startDownload fetches the tray with StickerDownloadTask, and
 * StickerPackImportCallback carries on with the stickers. The download button and the WhatsApp
 * menu item both depend on whether the repository holds the pack, and show in opposite cases.
 */
package com.sytenix.magicvdoedit.wastickers.stickersActivities;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.sytenix.magicvdoedit.R;
import com.sytenix.magicvdoedit.wastickers.Model.Sticker;
import com.sytenix.magicvdoedit.wastickers.Model.StickerPack;

import app.ads.interstitial.StickerDownloadTask;
import app.ads.interstitial.StickerPackRepository;
import app.ads.nativeview.AdConfig;
import app.ads.nativeview.AdManager;
import app.ui.stickers.adapter.StickerPackDetailsAdapter;
import app.ui.stickers.listeners.DetailsAdmobCloseListener;
import app.ui.stickers.listeners.DismissDialogListener;
import app.ui.stickers.listeners.EmptyClickListener;
import app.ui.stickers.listeners.StickerPackImportCallback;
import app.ui.stickers.listeners.StickerPackRetryListener;

/**
 * The stickers of one pack (extra "sticker_pack"). A pack not yet downloaded has a download
 * button; a downloaded one is added to WhatsApp from the menu.
 */
public class StickerPackDetailsActivity extends AppCompatActivity {
    /**
     * Key under which the StickerPack is passed as a Parcelable.
     */
    public static final String EXTRA_STICKER_PACK_DATA = "sticker_pack";
    /**
     * Request code sent with the WhatsApp add-pack intent.
     */
    private static final int ADD_PACK = 200;
    public StickerPack stickerPack;
    public ProgressDialog progressDialog;
    public StickerPackDetailsAdapter adapter;
    public View.OnClickListener clickListener;
    public RecyclerView recyclerView;
    public View downloadButton;
    /**
     * Set at the start of startDownload; while it is true, further calls return at once, so
     * repeated taps start no second download.
     */
    public boolean downloadInProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_details);
        // A pack read from a parcel has downloaded false and keeps the URIs it was written with.
        stickerPack = getIntent().getParcelableExtra(EXTRA_STICKER_PACK_DATA);
        StickerPack downloaded = StickerPackRepository.getStickerPack(stickerPack.identifier);
        // A pack already in the repository replaces it, so the screen works on the stored pack.
        if (downloaded != null) {
            stickerPack = downloaded;
        }
        recyclerView = findViewById(R.id.sticker_list);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        downloadButton = findViewById(R.id.sticker_download_button);
        downloadButton.setOnClickListener(v -> startDownload());
        findViewById(R.id.sticker_pack_header).setOnClickListener(EmptyClickListener.INSTANCE);
        // Each sticker view's tag must hold its Sticker; the cast fails on any other tag.
        clickListener = v -> showSticker((Sticker) v.getTag());
        // The interstitial's close event is handled by DetailsAdmobCloseListener, given this
        // activity.
        new AdManager().showAd(this, new DetailsAdmobCloseListener(this), new AdConfig(this).getInterstitialAdId());
    }

    public void setupStickerPack(StickerPack pack) {
        ((TextView) findViewById(R.id.sticker_pack_title)).setText(pack.name);
        ((TextView) findViewById(R.id.sticker_pack_publisher)).setText(pack.getPublisher());
        Glide.with(this).load(pack.trayImageUri).into((ImageView) findViewById(R.id.sticker_pack_tray));
        // The button shows only while the repository has no pack with this identifier, the
        // opposite case to the WhatsApp menu item.
        downloadButton.setVisibility(StickerPackRepository.getStickerPack(pack.identifier) == null ? View.VISIBLE : View.GONE);
        // The adapter gets this activity's clickListener, so a tap on a sticker opens showSticker.
        adapter = new StickerPackDetailsAdapter(getLayoutInflater(), R.drawable.sticker_error,
                getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_size),
                getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_padding), pack, clickListener);
        recyclerView.setAdapter(adapter);
    }

    /** Downloads the tray, then StickerPackImportCallback downloads each sticker. */
    public void startDownload() {
        if (downloadInProgress) {
            return;
        }
        downloadInProgress = true;
        // getActiveNetworkInfo returns null when no network is active, which counts as offline,
        // the same as a network that is not connected.
        NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            // The snackbar stays until dismissed or its retry action is used;
            // StickerPackRetryListener gets this activity.
            Snackbar.make(recyclerView, R.string.sticker_no_internet, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.sticker_retry, new StickerPackRetryListener(this)).show();
            return;
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.labal_downloading_sticker));
        // Not cancellable, so the user cannot close it while the download runs.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The tray URI string is fetched first; the callback, holding the pack and this activity,
        // goes on with the stickers.
        new StickerDownloadTask(this, stickerPack.trayImageUri.toString(),
                new StickerPackImportCallback(stickerPack, this)).execute();
    }

    private void showSticker(Sticker sticker) {
        ImageView image = new ImageView(this);
        // A sticker that fails to load shows the sticker_error drawable instead.
        Glide.with(this).load(sticker.getUrlPath()).error(R.drawable.sticker_error).into(image);
        new AlertDialog.Builder(this).setView(image).setPositiveButton(android.R.string.ok, DismissDialogListener.INSTANCE).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sticker_pack_details, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The item shows only when the repository holds this pack; the check runs whenever the
        // menu is prepared.
        menu.findItem(R.id.sticker_add_to_whatsapp).setVisible(StickerPackRepository.getStickerPack(stickerPack.identifier) != null);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.sticker_add_to_whatsapp) {
            return super.onOptionsItemSelected(item);
        }
        // WhatsApp's add-pack request; the authority names the StickerContentProvider, which
        // serves this identifier's metadata and files from the repository.
        Intent intent = new Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra("sticker_pack_id", stickerPack.identifier);
        intent.putExtra("sticker_pack_authority", getPackageName() + ".stickercontentprovider");
        intent.putExtra("sticker_pack_name", stickerPack.name);
        try {
            // startActivityForResult throws ActivityNotFoundException when no app handles the
            // action, as when WhatsApp is not installed.
            startActivityForResult(intent, ADD_PACK);
        } catch (ActivityNotFoundException e) {
            new AlertDialog.Builder(this).setMessage(R.string.sticker_whatsapp_missing)
                    .setPositiveButton(android.R.string.ok, DismissDialogListener.INSTANCE).show();
        }
        // Returning true marks the item as handled.
        return true;
    }
}
