package app.ui.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;

import com.ixviro.videoeditor.Activity.VideoTextActivity;
import com.ixviro.videoeditor.Stricker.ClgSingleFingerView;
import com.sytenix.magicvdoedit.R;

import app.ui.model.StickerTag;
import editor.video.VideoItem;
import app.ui.sticker.StickerItem;
import app.ui.sticker.listener.StickerLoadListener;
import editor.utils.EditorHelper;

/**
 * Handles a sticker picked for the video text screen. It inflates a sticker view into the overlay
 * container, tags it and registers it in EditorHelper's shared videoItems list. It then gives the
 * view the chosen bitmap, shows its delete and scale icons, and calls clearStickers on the
 * activity. onClosed does nothing.
 */
public class VideoTextStickerCallback implements StickerLoadListener {
    public final VideoTextActivity activity;

    public VideoTextStickerCallback(VideoTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStickerSelected(StickerItem sticker, Bitmap stickerBitmap) {
        // Inflating with a root attaches the new view and returns the root, so the new sticker is
        // the root's last child. The root must be a FrameLayout for the cast to succeed.
        FrameLayout layout = (FrameLayout) activity.inflater.inflate(R.layout.sticker_with_icon, activity.overlayContainer);
        activity.stickerView = (ClgSingleFingerView) layout.getChildAt(layout.getChildCount() - 1);
        // The tag and the VideoItem both read videoItems.size() before the add, so when three
        // items already exist, both get index 3.
        activity.stickerView.setTag(new StickerTag(EditorHelper.getInstance().videoItems.size(), ""));
        EditorHelper.getInstance().videoItems.add(new VideoItem(activity.stickerView, EditorHelper.getInstance().videoItems.size()));
        EditorHelper.getInstance();
        EditorHelper.getInstance().videoItems.size();
        activity.stickerView.setDrawable(new BitmapDrawable(activity.getResources(), stickerBitmap));
        ClgSingleFingerView stickerView = activity.stickerView;
        stickerView.deleteIcon.setVisibility(View.VISIBLE);
        stickerView.scaleIcon.setVisibility(View.VISIBLE);
        activity.clearStickers();
    }

    @Override
    public void onClosed() {
    }
}
