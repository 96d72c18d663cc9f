/*
 * Starts the local import of a sticker pack once its tray image has been fetched. With a tray
 * file, it builds newPack from the source pack's identifier, name and publisher. It registers the
 * new pack and starts one StickerDownloadTask per sticker. The StickerDownloadCallback instances
 * attached to those tasks fill the pack and finish the import.
 */
package app.ui.stickers.listeners;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.material.snackbar.Snackbar;
import com.sytenix.magicvdoedit.R;
import com.sytenix.magicvdoedit.wastickers.Model.Sticker;
import com.sytenix.magicvdoedit.wastickers.Model.StickerPack;
import com.sytenix.magicvdoedit.wastickers.stickersActivities.StickerPackDetailsActivity;

import java.io.File;

import app.ads.interstitial.StickerDownloadTask;
import app.ads.interstitial.StickerPackRepository;
import app.ui.stickers.callback.FileDownloadCallback;

/**
 * Creates a local copy of the pack from the downloaded tray image and
 * starts a download for each of its stickers.
 */
public final class StickerPackImportCallback implements FileDownloadCallback {
    public final StickerPack pack;
    public final StickerPackDetailsActivity activity;

    public StickerPackImportCallback(StickerPack pack, StickerPackDetailsActivity activity) {
        this.pack = pack;
        this.activity = activity;
    }

    @Override
    public void onFileDownloaded(String tempPath, File extractedFolder) {
        try {
            // Index of the sticker whose download is being started.
            int i = 0;
            // An empty path (the tray did not download) registers no pack and starts no sticker
            // download; the progress dialog gives way to a retry.
            if (!TextUtils.isEmpty(tempPath)) {
                File file = new File(tempPath);
                StickerPack newPack = new StickerPack(
                        pack.identifier, pack.name, pack.getPublisher(),
                        Uri.fromFile(file), "", "", "", "",
                        activity, true);
                // Registers the copy so the lookup by identifier in StickerDownloadCallback can
                // return it.
                StickerPackRepository.packs.add(newPack);

                // Last sticker index, or -1 for a pack with no stickers, in which case no task
                // starts.
                int max = pack.getStickers().size() - 1;
                if (max >= 0) {
                    // Starts tasks for indexes 0 through max in order; a 3-sticker pack gets tasks
                    // for 0, 1 and 2, each with a callback holding its own index.
                    while (true) {
                        Sticker sticker = pack.getSticker(i);
                        StickerDownloadTask stickerDownloadTask = new StickerDownloadTask(activity,
                                sticker.getUrlPath(),
                                new StickerDownloadCallback(i, pack, activity, newPack));
                        stickerDownloadTask.execute();
                        int next = i + 1;
                        if (i == max) {
                            break;
                        }
                        i = next;
                    }
                }
                // Asks the activity to rebuild its options menu now that a local pack exists.
                activity.invalidateOptionsMenu();
            } else {
                activity.progressDialog.dismiss();
                // The indefinite Snackbar stays up until acted on; its Retry action runs
                // StickerPackRetryListener.
                Snackbar.make(activity.recyclerView, R.string.sticker_download_failed, Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.sticker_retry, new StickerPackRetryListener(activity)).show();
            }
        } catch (Exception e) {
        }
    }
}
