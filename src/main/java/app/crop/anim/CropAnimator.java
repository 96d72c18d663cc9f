/*
 * Drives a ValueAnimator that runs from 0 to 1 and forwards its lifecycle to an AnimationCallback.
 * Start goes to onStart, each frame's fraction goes to onUpdate, and both cancel and end go to
 * onFinish; repeats are ignored. The callback field starts as a no-op, so events are dropped until
 * it is replaced.
 */
package app.crop.anim;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.animation.Interpolator;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class CropAnimator implements AnimationMarker, Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

    public AnimationCallback callback;
    public ValueAnimator animator;

    public CropAnimator(Interpolator interpolator) {
        callback = new AnimationCallback() {
            @Override
            public void onUpdate(float progress) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }
        };
        // The 0-to-1 range matches the progress range that AnimationCallback documents for
        // onUpdate.
        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addListener(this);
        animator.addUpdateListener(this);
        animator.setInterpolator(interpolator);
    }

    public void animate(long duration) {
        // negative durations fall back to a default
        if (duration >= 0) {
            animator.setDuration(duration);
        } else {
            // Any negative duration becomes 150 ms, while zero is kept as given.
            animator.setDuration(150L);
        }
        animator.start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        callback.onFinish();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        callback.onFinish();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
        callback.onStart();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // getAnimatedFraction returns the interpolated fraction, so onUpdate receives the eased
        // value rather than the raw elapsed share.
        callback.onUpdate(animation.getAnimatedFraction());
    }

}
