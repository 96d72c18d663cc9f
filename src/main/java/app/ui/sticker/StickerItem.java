package app.ui.sticker;

/**
 * A sticker made in the text dialog: the text it shows.
 */
public class StickerItem {
    public final String text;

    public StickerItem(String text) {
        this.text = text;
    }
}
