/*
 * Plays the runner's animation, then schedules a RenderRunnable for the same runner 2.5 seconds
 * later on the calling thread's looper.
 */
package app.ui.callbacks;

import android.os.Handler;

import app.animation.AnimationRunner;

public final class DelayedRenderRunnable implements Runnable {
    public final AnimationRunner render;

    @Override // java.lang.Runnable
    public final void run() {
        render.play();
        new Handler().postDelayed(new RenderRunnable(render), 2500);
    }

    public DelayedRenderRunnable(AnimationRunner render) {
        this.render = render;
    }
}
