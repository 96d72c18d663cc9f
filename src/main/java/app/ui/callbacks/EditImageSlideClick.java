/*
 * Click handler that hides the image editor's tools panel, shows the sticker panel and then passes
 * that panel to the activity's slideUp, so the panel is already visible when slideUp is called.
 */
package app.ui.callbacks;

import android.view.View;

import com.ixviro.videoeditor.Activity.EditImageActivity;

public class EditImageSlideClick implements View.OnClickListener {

    public final EditImageActivity activity;

    public EditImageSlideClick(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        this.activity.toolsPanel.setVisibility(View.GONE);
        this.activity.stickerPanel.setVisibility(View.VISIBLE);
        this.activity.slideUp(this.activity.stickerPanel);
    }
}
