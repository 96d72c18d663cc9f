package app.ui.model;

/**
 * Tag of a sticker view: its index among the stickers and its text.
 */
public class StickerTag {
    public final int index;
    public final String text;

    public StickerTag(int index, String text) {
        this.index = index;
        this.text = text;
    }
}
