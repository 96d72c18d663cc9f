/*
 * Adapts AnimationRunner.play to Runnable, so playback can be posted wherever a Runnable is
 * accepted.
 */
package app.ui.callbacks;

import app.animation.AnimationRunner;

public final class RenderRunnable implements Runnable {

    public final AnimationRunner render;

    public RenderRunnable(AnimationRunner render) {
        this.render = render;
    }

    @Override
    public final void run() {
        render.play();
    }
}
