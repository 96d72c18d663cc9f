/*
 * Plays a caller-supplied AnimatorSet over a configurable duration with an ease-in, ease-out
 * curve.
 */
package app.animation;

import android.animation.AnimatorSet;
import android.content.Context;
import android.view.animation.AccelerateDecelerateInterpolator;

public class AnimationRunner {
    public AnimatorSet animatorSet;
    public long duration = 1000L;

    public AnimationRunner(Context context) {

    }

    /**
     * The animatorSet field must be assigned before this is called, because the runner never
     * creates one.
     */
    public void play() {
        animatorSet.setDuration(duration);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
    }
}
