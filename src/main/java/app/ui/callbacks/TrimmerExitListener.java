/*
 * Exit handler for the video trimmer's confirm dialog: closes the dialog, stops background tasks
 * and pending delayed callbacks, then finishes the activity. The task list and the token map are
 * static and shared, so each is changed under its own lock.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.content.DialogInterface;
import android.util.Log;

import com.ixviro.videoeditor.Activity.VideoTrimmerActivity;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Future;

import editor.utils.BackgroundExecutor;
import app.editor.main.utils.DelayedTasks;

public final class TrimmerExitListener implements DialogInterface.OnClickListener {

    public final VideoTrimmerActivity activity;

    public TrimmerExitListener(VideoTrimmerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final Dialog dialog = this.activity.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Throws NullPointerException before any cleanup if the trimmer view is null.
        Objects.requireNonNull(this.activity.videoTrimmer);
        ThreadLocal<String> currentTag = BackgroundExecutor.currentTag;
        // cancel the background tasks registered under the empty id
        synchronized (BackgroundExecutor.class) {
            // Walks backwards so removing index i leaves the indices still to visit unchanged.
            for (int i = BackgroundExecutor.tasks.size() - 1; i >= 0; i--) {
                List<BackgroundExecutor.Task> tasks = BackgroundExecutor.tasks;
                BackgroundExecutor.Task task = tasks.get(i);
                if ("".equals(task.id)) {
                    Future<?> future = task.future;
                    if (future != null) {
                        // cancel(true) also interrupts the task if it is already running.
                        future.cancel(true);
                        // getAndSet ensures complete runs once, even if the task finishes on its
                        // own at the same moment.
                        if (!task.handled.getAndSet(true)) {
                            task.complete();
                        }
                    } else if (task.submitted) {
                        // Submitted but without a future: it cannot be cancelled, so only a
                        // warning is logged.
                        Log.w("BackgroundExecutor",
                                "A task with id " + task.id
                                + " cannot be cancelled (the executor set does not support it)");
                    } else {
                        // Not yet submitted, so it is simply removed from the list.
                        tasks.remove(i);
                    }
                }
            }
        }
        // drop the delayed callbacks registered under the empty id
        Map<String, DelayedTasks.Token> tokens = DelayedTasks.tokens;
        DelayedTasks.Token token;
        synchronized (tokens) {
            // The token is taken out under the map's lock, while the callbacks are removed after
            // the lock is released.
            token = tokens.remove("");
        }
        if (token != null) {
            // removeCallbacksAndMessages with the token drops every runnable and message posted
            // with that token.
            DelayedTasks.handler.removeCallbacksAndMessages(token);
        }
        this.activity.finish();
        this.activity.finish();
    }

}
