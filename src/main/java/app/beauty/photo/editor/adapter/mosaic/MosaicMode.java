package app.beauty.photo.editor.adapter.mosaic;

/**
 * How a mosaic brush paints: BLUR clears the photo so the blurred copy behind shows, PATTERN
 * paints a tiled picture.
 */
public enum MosaicMode {
    BLUR, PATTERN
}
