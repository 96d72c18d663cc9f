/*
 * Ad close callback after a filter encode: opens the video editor on the filter screen's
 * outputPath, then finishes the filter screen so it is not left under the editor.
 */
package app.ui.callbacks;

import android.content.Intent;

import com.ixviro.videoeditor.Activity.VideoEditorActivity;

import app.ads.core.util.listener.AdCloseEvent;

public final class ProcessEditorOpener implements AdCloseEvent {

    public final FilterFFmpegTask loader;

    public ProcessEditorOpener(FilterFFmpegTask loader) {
        this.loader = loader;
    }

    @Override
    public final void setAdmobCloseEvent() {

            final Intent intent = new Intent(loader.activity, VideoEditorActivity.class);
            intent.putExtra("VideoPath", loader.activity.outputPath);
            loader.activity.startActivity(intent);
            loader.activity.finish();

    }

}
