package editor.video;

import com.ixviro.videoeditor.Stricker.ClgSingleFingerView;

/**
 * A sticker placed over the video, with its index in EditorHelper.videoItems.
 */
public class VideoItem {
    public final ClgSingleFingerView stickerView;
    public final int index;

    public VideoItem(ClgSingleFingerView stickerView, int index) {
        this.stickerView = stickerView;
        this.index = index;
    }
}
