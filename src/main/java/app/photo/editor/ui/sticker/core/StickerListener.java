package app.photo.editor.ui.sticker.core;

/**
 * Events of the photo editor view's stickers and of touches that hit no sticker.
 */
public interface StickerListener {
    interface Callback {
        default void onStickerAdded(Sticker2 sticker) {
        }

        default void onStickerClicked(Sticker2 sticker) {
        }

        default void onStickerDeleted(Sticker2 sticker) {
        }

        default void onStickerDragFinished(Sticker2 sticker) {
        }

        default void onStickerTouchedDown(Sticker2 sticker) {
        }

        default void onStickerZoomFinished(Sticker2 sticker) {
        }

        default void onStickerFlipped(Sticker2 sticker) {
        }

        default void onStickerDoubleTapped(Sticker2 sticker) {
        }

        default void onStickerCleared() {
        }

        default void onStickerEdit(Sticker2 sticker) {
        }

        default void onStickerSelected(Sticker2 sticker) {
        }

        default void onStickerHighlighted(Sticker2 sticker) {
        }

        default void onTouchDown(float x, float y) {
        }

        default void onTouchMove(float x, float y) {
        }

        default void onTouchUp(float x, float y) {
        }
    }

    class StickerListenerAdapter implements Callback {
    }
}
