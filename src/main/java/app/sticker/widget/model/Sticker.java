package app.sticker.widget.model;

/**
 * A sticker picked from the sticker panel: its picture and its category.
 */
public class Sticker {
    public final int drawableRes;
    public final int category;

    public Sticker(int drawableRes, int category) {
        this.drawableRes = drawableRes;
        this.category = category;
    }
}
