package app.photo.editor.text;

/**
 * What a text sticker shows: the text and its colour.
 */
public class TextInfo {
    public String text;
    public int color;

    public TextInfo(String text, int color) {
        this.text = text;
        this.color = color;
    }
}
