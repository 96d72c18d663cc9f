package app.crop.anim;

public interface AnimationCallback {

    /**
     * Called when animation is updated.
     * Animation progress is from 0.0f to 1.0f
     */
    void onUpdate(float progress);

    void onStart();

    /**
     * A cancelled CropAnimator run reaches this twice: once on cancel, then on end.
     */
    void onFinish();

}
