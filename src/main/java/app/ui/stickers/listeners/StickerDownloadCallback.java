/*
 * Handles the result for one sticker of a pack being imported. Every sticker task gets its own
 * instance holding that sticker's index. All of those instances write into the same newPack and
 * the same activity fields. The instance for the final index also swaps the activity over to the
 * stored pack and rebuilds its list.
 */
package app.ui.stickers.listeners;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sytenix.magicvdoedit.R;
import com.sytenix.magicvdoedit.wastickers.Model.Sticker;
import com.sytenix.magicvdoedit.wastickers.Model.StickerPack;
import com.sytenix.magicvdoedit.wastickers.stickersActivities.StickerPackDetailsActivity;

import java.io.File;
import java.util.List;

import app.ads.interstitial.FileHelper;
import app.ads.interstitial.StickerPackRepository;
import app.ui.stickers.adapter.StickerPackDetailsAdapter;
import app.ui.stickers.callback.FileDownloadCallback;

/**
 * Per-sticker download callback fired after each {@code StickerDownloadTask}
 * completes.  Updates the progress dialog, appends the sticker to
 * {@code newPack}, and once the last sticker is in, deletes the temporary
 * folder and refreshes the UI.
 */
public final class StickerDownloadCallback implements FileDownloadCallback {
    /**
     * Zero-based position of this sticker in pack; it sets the progress value and decides whether
     * this call finishes the import.
     */
    public final int index;
    /**
     * The pack being imported; its sticker count is the total for progress and for the last-index
     * check.
     */
    public final StickerPack pack;
    public final StickerPackDetailsActivity activity;
    /**
     * The local copy that downloaded stickers are added to, at their index.
     */
    public final StickerPack newPack;

    public StickerDownloadCallback(int index, StickerPack pack, StickerPackDetailsActivity activity, StickerPack newPack) {
        this.index = index;
        this.pack = pack;
        this.activity = activity;
        this.newPack = newPack;
    }

    @Override
    public void onFileDownloaded(String filePath, File extractedImageTempFolder) {
        try {
            List<Sticker> stickers = pack.getStickers();
            int totalCount = stickers.size();
            // For 10 stickers, index 2 gives (3*100)/10 = 30 and the last index gives 100; integer
            // division truncates, so index 0 of 3 gives 33.
            int percentage = ((index + 1) * 100) / totalCount;
            String message = activity.getString(R.string.labal_downloading_sticker) + " : " + percentage + "%";
            ProgressDialog progressDialog = activity.progressDialog;
            progressDialog.setMessage(message);
            // An empty path still updates the progress text but adds nothing; at the last index the
            // finishing steps below still run.
            if (!TextUtils.isEmpty(filePath)) {
                File imageFile = new File(filePath);
                newPack.addSticker(Uri.fromFile(imageFile), activity, index);
            }
            // Only the instance for the last index goes on; every other one stops after updating
            // progress and, when it has a file, adding its sticker.
            if (index != pack.getStickers().size() - 1) {
                return;
            }
            // Removes the temporary extraction folder passed in with this result.
            FileHelper.deleteFile(extractedImageTempFolder);
            // Looks the pack up by identifier in StickerPackRepository, where
            // StickerPackImportCallback registered newPack.
            activity.stickerPack = StickerPackRepository.getStickerPack(pack.identifier);
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            Resources resources = activity.getResources();
            int sticker_pack_details_image_size = resources.getDimensionPixelSize(R.dimen.sticker_pack_details_image_size);
            int sticker_pack_details_image_padding = resources.getDimensionPixelSize(R.dimen.sticker_pack_details_image_padding);
            StickerPack stickerPack = activity.stickerPack;
            View.OnClickListener onClickListener = activity.clickListener;
            // Without a click listener on the activity, the adapter, dialog and button are all
            // left as they are.
            if (onClickListener != null) {
                activity.adapter = new StickerPackDetailsAdapter(layoutInflater, R.drawable.sticker_error, sticker_pack_details_image_size, sticker_pack_details_image_padding, stickerPack, onClickListener);
                RecyclerView recyclerView = activity.recyclerView;
                if (recyclerView != null) {
                    recyclerView.setAdapter(activity.adapter);
                    ProgressDialog dialog = activity.progressDialog;
                    // A missing dialog counts as not showing, so dismiss is only called on a live,
                    // visible dialog.
                    if (dialog == null ? false : dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    View view = activity.downloadButton;
                    if (view != null) {
                        // GONE, so the button also stops taking up layout space.
                        view.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
