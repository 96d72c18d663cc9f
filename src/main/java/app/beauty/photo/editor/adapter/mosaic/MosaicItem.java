package app.beauty.photo.editor.adapter.mosaic;

/**
 * A mosaic brush: its thumbnail, the tile it paints (0 for none) and its mode.
 */
public class MosaicItem {
    public final int thumbnailRes;
    public final int patternRes;
    public final MosaicMode mode;

    public MosaicItem(int thumbnailRes, int patternRes, MosaicMode mode) {
        this.thumbnailRes = thumbnailRes;
        this.patternRes = patternRes;
        this.mode = mode;
    }
}
