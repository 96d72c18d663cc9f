/*
 * Works on the owning listener's host filter and reshapes each sticker's area from its on-screen
 * bounds, rebuilding the whole effect from the restored image on every call. A null deformFilter
 * makes it return without any change, and every sticker must be an ImageSticker for the cast to
 * succeed.
 */
package app.beauty.dialog;

import android.graphics.PointF;
import android.graphics.RectF;

import app.photo.editor.ui.sticker.core.ImageSticker;
import app.photo.editor.ui.sticker.core.Sticker;

/**
 * Restores the filter, then pulls points on each sticker's left and right halves horizontally by shift
 * px. The pull is applied at the top edge, a quarter-height row and the centre row.
 */
public class StickerWarpRunnable implements Runnable
{
    public final BeautyDialog.DegreeChangeListener owner;

    public StickerWarpRunnable(BeautyDialog.DegreeChangeListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        if(this.owner.host.deformFilter == null)
        {
            return;
        }

        this.owner.host.deformFilter.nativeRestore(this.owner.host.deformFilter.mNativeAddress);

        for(Sticker sticker : this.owner.host.photoEditorView.getStickers())
        {
            ImageSticker imageSticker = (ImageSticker) sticker;
            int width = imageSticker.getWidth();
            int height = imageSticker.getHeight();
            PointF point = imageSticker.centerPoint;
            RectF rect = new RectF();
            RectF bound = imageSticker.getBound();
            // The matrix maps the local bound to the on-screen rectangle that all drag points are
            // taken from.
            imageSticker.matrix.mapRect(rect, bound);

            // Integer half of deformRadius sets both the drag distance and the repeat count;
            // deformRadius 30 gives shift 15, so every drag moves 15 px and runs 15 times.
            int shift = imageSticker.deformRadius/2;
            // For a rect from (0,0) to (200,100) centred at x = 100: stepX = 50 and rightStep =
            // 150 are the quarter points of the width, midpointX = 25 and rightX = 175 the eighth
            // points, stepY = 50 the centre row and midpointY = 25 the quarter row.
            float stepX = (rect.left + point.x)/2;
            float midpointX = rect.left + ((stepX - rect.left)/2);
            float stepY = (rect.bottom + rect.top)/2;
            float midpointY = (stepY - rect.top)/2 + rect.top;
            float rightStep = (point.x + rect.right)/2;
            float rightX = rect.right - ((rect.right - rightStep)/2);

            for(int i = 0, n = Math.abs(shift); i < n; ++i)
            {
                if(shift > 0)
                {
                    // Right-side points move left and left-side points move right. Intensity rises
                    // from 0.002 at the top edge to 0.005 on the quarter row and 0.007 on the
                    // centre row, and the sticker's unscaled width and height go in as the w and h
                    // arguments.
                    this.owner.host.deformFilter.forwardDeform(rect.right, rect.top, rect.right - shift, rect.top, width, height, imageSticker.deformRadius, 0.002F);
                    this.owner.host.deformFilter.forwardDeform(rightX, midpointY, rightX - shift, midpointY, width, height, imageSticker.deformRadius, 0.005F);
                    this.owner.host.deformFilter.forwardDeform(rightStep, stepY, rightStep - shift, stepY, width, height, imageSticker.deformRadius, 0.007F);
                    this.owner.host.deformFilter.forwardDeform(rect.left, rect.top, rect.left + shift, rect.top, width, height, imageSticker.deformRadius, 0.002F);
                    this.owner.host.deformFilter.forwardDeform(midpointX, midpointY, midpointX + shift, midpointY, width, height, imageSticker.deformRadius, 0.005F);
                    this.owner.host.deformFilter.forwardDeform(stepX, stepY, stepX + shift, stepY, width, height, imageSticker.deformRadius, 0.007F);
                }
                else
                {
                    // Reached only for a negative shift, since a zero shift runs no iterations;
                    // each end point is its start point plus shift.
                    this.owner.host.deformFilter.forwardDeform(rect.right, rect.top, rect.right + shift, rect.top, width, height, imageSticker.deformRadius, 0.002F);
                    this.owner.host.deformFilter.forwardDeform(rightX, midpointY, rightX + shift, midpointY, width, height, imageSticker.deformRadius, 0.005F);
                    this.owner.host.deformFilter.forwardDeform(rightStep, stepY, rightStep + shift, stepY, width, height, imageSticker.deformRadius, 0.007F);
                    this.owner.host.deformFilter.forwardDeform(rect.left, rect.top, rect.left - shift, rect.top, width, height, imageSticker.deformRadius, 0.002F);
                    this.owner.host.deformFilter.forwardDeform(midpointX, midpointY, midpointX - shift, midpointY, width, height, imageSticker.deformRadius, 0.005F);
                    this.owner.host.deformFilter.forwardDeform(stepX, stepY, stepX - shift, stepY, width, height, imageSticker.deformRadius, 0.007F);
                }
            }
        }
    }
}
