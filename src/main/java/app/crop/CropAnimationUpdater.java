package app.crop;

import com.isseiaoki.simplecropview.CropImageView;

import app.crop.anim.AnimationCallback;

/**
 * Applies one run to the view: each frame sets i and c to start plus delta times fraction. For
 * example, start 30, delta 60 and fraction 0.5 give 60.
 */
public class CropAnimationUpdater implements AnimationCallback{

    public final CropImageView cropView;
    public final float startRotation;
    public final float rotationDelta;
    public final float startScale;
    public final float scaleDelta;
    public final float endRotation;
    public final float endScale;

    public CropAnimationUpdater(CropImageView cropView, float startRotation, float rotationDelta, float startScale, float scaleDelta, float endRotation, float endScale) {
        this.cropView = cropView;
        this.startRotation = startRotation;
        this.rotationDelta = rotationDelta;
        this.startScale = startScale;
        this.scaleDelta = scaleDelta;
        this.endRotation = endRotation;
        this.endScale = endScale;
    }

    @Override
    public void onUpdate(float fraction) {
        cropView.i = startRotation + rotationDelta * fraction;
        cropView.c = startScale + scaleDelta * fraction;
        cropView.o();
        cropView.invalidate();
    }

    @Override
    public void onStart() {
        cropView.x = true;
    }

    @Override
    public void onFinish() {
        // settle on the final angle and scale
        cropView.i = endRotation % 360;
        cropView.c = endScale;
        cropView.s = null;

        cropView.p(cropView.a_4, cropView.b_3);
        // Cleared last, after p runs with the settled values. The end rotation is wrapped with %,
        // so 450 becomes 90, but -90 stays -90.
        cropView.x = false;
    }
}
