package app.photo.editor.ui.sticker.core;

import android.graphics.drawable.Drawable;

import app.photo.editor.ui.sticker.core.icon.IconEventHandler;

/**
 * A handle drawn at a corner of the selected sticker (gravity 0 left-top, 1 right-top, 2
 * left-bottom, 3 right-bottom). event "DELETE" removes the sticker, "EDIT" edits it; otherwise
 * iconEvent handles the drag.
 */
public class IconItem {
    public final Drawable drawable;
    public final int gravity;
    public final String event;
    public IconEventHandler iconEvent;

    public IconItem(Drawable drawable, int gravity, String event) {
        this.drawable = drawable;
        this.gravity = gravity;
        this.event = event;
    }
}
