package app.editor.main.image.sticker.picker;

import com.ixviro.videoeditor.Activity.EditImageActivity;

import app.sticker.widget.model.callback.StickerCallback;

/**
 * The sticker picker of one pick: the sticker panel's tap reaches stickerClickListener.
 */
public class StickerFactory {
    public StickerCallback stickerClickListener;

    public static StickerFactory create(EditImageActivity activity) {
        return new StickerFactory();
    }
}
