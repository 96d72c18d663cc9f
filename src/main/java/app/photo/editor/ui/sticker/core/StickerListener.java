/*
 * Groups the editor view's sticker callbacks and its callbacks for bare touches. Every Callback
 * method has an empty default body, so a listener overrides only the events it needs.
 * StickerListenerAdapter is a concrete no-op implementation to use or extend.
 */
package app.photo.editor.ui.sticker.core;

/**
 * Events of the photo editor view's stickers and of touches that hit no sticker.
 */
public interface StickerListener {
    interface Callback {
        default void onStickerAdded(Sticker sticker) {
        }

        default void onStickerClicked(Sticker sticker) {
        }

        default void onStickerDeleted(Sticker sticker) {
        }

        default void onStickerDragFinished(Sticker sticker) {
        }

        default void onStickerTouchedDown(Sticker sticker) {
        }

        default void onStickerZoomFinished(Sticker sticker) {
        }

        default void onStickerFlipped(Sticker sticker) {
        }

        default void onStickerDoubleTapped(Sticker sticker) {
        }

        /**
         * Takes no sticker, unlike the other sticker events here.
         */
        default void onStickerCleared() {
        }

        default void onStickerEdit(Sticker sticker) {
        }

        default void onStickerSelected(Sticker sticker) {
        }

        default void onStickerHighlighted(Sticker sticker) {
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
