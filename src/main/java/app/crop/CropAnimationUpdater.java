package app.crop;

import com.ixviro.videoeditor.PhotoEditor.simplecropview.CropImageView;

import app.crop.anim.AnimationCallback;

/**
 * Applies one run to the view: each frame sets angle and scale to start plus delta times
 * fraction. For example, start 30, delta 60 and fraction 0.5 give 60.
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
        cropView.angle = startRotation + rotationDelta * fraction;
        cropView.scale = startScale + scaleDelta * fraction;
        cropView.applyTransform();
        cropView.invalidate();
    }

    @Override
    public void onStart() {
        cropView.rotating = true;
    }

    @Override
    public void onFinish() {
        // settle on the final angle and scale
        cropView.angle = endRotation % 360;
        cropView.scale = endScale;
        cropView.initialFrameRect = null;

        cropView.setupLayout(cropView.viewWidth, cropView.viewHeight);
        // Cleared last, after setupLayout runs with the settled values. The end rotation is
        // wrapped with %, so 450 becomes 90, but -90 stays -90.
        cropView.rotating = false;
    }
}
