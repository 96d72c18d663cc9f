package app.ui.callbacks;

import android.os.Handler;

import com.ixviro.videoeditor.Activity.HomeActivity;

/**
 * Runs the render step, then schedules RenderRunnable 2.5 seconds later.
 */
public final class DelayedRenderRunnable implements Runnable {
    public final y.a.a render;

    @Override // java.lang.Runnable
    public final void run() {
        y.a.a render = this.render;
        String[] animal = HomeActivity.homeNames;
        render.a();
        // The no-argument Handler uses the calling thread's Looper, so this must run on a Looper
        // thread.
        new Handler().postDelayed(new RenderRunnable(render), 2500);
    }

    public DelayedRenderRunnable(y.a.a render) {
        this.render = render;
    }
}
