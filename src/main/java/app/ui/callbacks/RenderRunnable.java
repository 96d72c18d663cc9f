package app.ui.callbacks;

import app.animation.AnimationRunner;

import com.ixviro.videoeditor.Activity.HomeActivity;

/**
 * Wraps render.play() in a Runnable so it can be posted or scheduled.
 */
public final class RenderRunnable implements Runnable {

    public final AnimationRunner render;

    public RenderRunnable(AnimationRunner animationrunner) {
        this.render = animationrunner;
    }

    @Override
    public final void run() {
        AnimationRunner render = this.render;
        String[] permissions = HomeActivity.permissions;
        render.play();
    }
}
