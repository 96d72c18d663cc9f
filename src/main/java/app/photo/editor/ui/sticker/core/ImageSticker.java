/*
 * Draws a Drawable sticker at its intrinsic size through the sticker matrix, and on each draw
 * records where the picture's centre lands in view coordinates.
 */
package app.photo.editor.ui.sticker.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

/**
 * A picture sticker. centerPoint follows the sticker's centre in view coordinates; deformRadius
 * is the reach the beauty tools deform around it.
 */
public class ImageSticker extends Sticker {
    public final int id;
    public final Drawable drawable;
    public PointF centerPoint = new PointF();
    public int deformRadius;

    public ImageSticker(Context context, int id, Drawable drawable) {
        this.id = id;
        this.drawable = drawable;
        // Computed once from the intrinsic width, e.g. a picture 200 px wide gives 100.
        deformRadius = getWidth() / 2;
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        float[] centre = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(centre);
        // centerPoint is refreshed only here, so it reflects the matrix as of the last draw.
        centerPoint.set(centre[0], centre[1]);
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(0, 0, getWidth(), getHeight());
        // opacity runs 0..255, the same range Drawable.setAlpha takes.
        drawable.setAlpha(opacity);
        drawable.draw(canvas);
        canvas.restore();
    }
}
