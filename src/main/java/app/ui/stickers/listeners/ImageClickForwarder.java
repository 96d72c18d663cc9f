/*
 * Redirects a click on some view to a SimpleDraweeView, so both react through the image's own
 * click handler.
 */
package app.ui.stickers.listeners;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ImageClickForwarder implements View.OnClickListener {
    public final SimpleDraweeView image;

    public ImageClickForwarder(SimpleDraweeView image) {
        this.image = image;
    }

    @Override
    public void onClick(View v) {
        // Runs the image's registered click listener as if the image had been tapped.
        image.performClick();
    }
}
