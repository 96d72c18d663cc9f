/*
 * Runnable that shows MagicActivity's loading view and then calls startProcessing. It touches a
 * view, so it belongs on the UI thread.
 */
package app.ui.callbacks;

import android.view.View;

import com.ixviro.videoeditor.Activity.MagicActivity;

public final class MagicActivityShowTask implements Runnable {

    public final MagicActivity activity;

    public MagicActivityShowTask(MagicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.startProcessing();
    }
}
