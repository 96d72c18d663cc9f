package app.ui.callbacks;

import android.os.Handler;
import android.view.View;

import com.ixviro.videoeditor.Activity.EditImageActivity;

public class EditImageStickerClickListener implements View.OnClickListener {
    public final EditImageActivity activity;

    public EditImageStickerClickListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.controlsLayout.setVisibility(View.GONE);
        activity.loadingLayout.setVisibility(View.VISIBLE);

        // No sticker stays selected while the image is prepared and saved.
        EditImageActivity.photoEditorView.setHandlingSticker(null);

        activity.new PrepareImageTask().execute();

        // This Handler posts to the UI thread's looper. Saving starts 200 ms after preparing
        // starts, a fixed delay rather than waiting for it to finish.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.new SaveImageTask().execute();
            }
        }, 200);
    }
}
