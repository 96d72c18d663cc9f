package app.beauty.photo.editor.adapter.mosaic;

/**
 * Told which mosaic brush was picked.
 */
public interface MosaicItemListener {
    void onMosaicItemSelected(MosaicItem item);
}
