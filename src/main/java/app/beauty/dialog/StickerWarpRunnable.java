package app.beauty.dialog;

import android.graphics.PointF;
import android.graphics.RectF;

import app.photo.editor.ui.sticker.core.ImageSticker;
import app.photo.editor.ui.sticker.core.Sticker;

/**
 * Restores the filter, then pulls points on each sticker's left and right halves horizontally by m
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

        // Resets the filter to its undeformed state so the warp is rebuilt from scratch on every
        // run.
        this.owner.host.deformFilter.nativeRestore(this.owner.host.deformFilter.mNativeAddress);

        for(Sticker sticker : this.owner.host.photoEditorView.getStickers())
        {
            ImageSticker imageSticker = (ImageSticker) sticker;
            int width = imageSticker.getWidth();
            int height = imageSticker.getHeight();
            PointF point = imageSticker.centerPoint;
            RectF lastRectF = new RectF();
            RectF gotRectF = imageSticker.getBound();
            imageSticker.matrix.mapRect(lastRectF, gotRectF);

            // Integer halving: a deformRadius of 41 gives 20, and a deformRadius of 0 or 1 gives
            // 0, so no warp is applied.
            int m = imageSticker.deformRadius/2;
            // Example: a rect from 0 to 200 wide and 0 to 100 high with centre x 100 gives stepX
            // 50, midpointX 25, stepY 50, midpointY 25, rightStep 150 and rightX 175.
            float stepX = (lastRectF.left + point.x)/2;
            float midpointX = lastRectF.left + ((stepX - lastRectF.left)/2);
            float stepY = (lastRectF.bottom + lastRectF.top)/2;
            float midpointY = (stepY - lastRectF.top)/2 + lastRectF.top;
            float rightStep = (point.x + lastRectF.right)/2;
            float rightX = lastRectF.right - ((lastRectF.right - rightStep)/2);

            for(int i = 0, n = Math.abs(m); i < n; ++i)
            {
                if(m > 0)
                {
                    // Strength rises from 0.002 at the top edge to 0.005 at the quarter row and
                    // 0.007 at the centre row, so the centre moves most.
                    this.owner.host.deformFilter.forwardDeform(lastRectF.right, lastRectF.top, lastRectF.right - m, lastRectF.top, width, height, imageSticker.deformRadius, 0.002F);
                    this.owner.host.deformFilter.forwardDeform(rightX, midpointY, rightX - m, midpointY, width, height, imageSticker.deformRadius, 0.005F);
                    this.owner.host.deformFilter.forwardDeform(rightStep, stepY, rightStep - m, stepY, width, height, imageSticker.deformRadius, 0.007F);
                    this.owner.host.deformFilter.forwardDeform(lastRectF.left, lastRectF.top, lastRectF.left + m, lastRectF.top, width, height, imageSticker.deformRadius, 0.002F);
                    this.owner.host.deformFilter.forwardDeform(midpointX, midpointY, midpointX + m, midpointY, width, height, imageSticker.deformRadius, 0.005F);
                    this.owner.host.deformFilter.forwardDeform(stepX, stepY, stepX + m, stepY, width, height, imageSticker.deformRadius, 0.007F);
                }
                else
                {
                    this.owner.host.deformFilter.forwardDeform(lastRectF.right, lastRectF.top, lastRectF.right + m, lastRectF.top, width, height, imageSticker.deformRadius, 0.002F);
                    this.owner.host.deformFilter.forwardDeform(rightX, midpointY, rightX + m, midpointY, width, height, imageSticker.deformRadius, 0.005F);
                    this.owner.host.deformFilter.forwardDeform(rightStep, stepY, rightStep + m, stepY, width, height, imageSticker.deformRadius, 0.007F);
                    this.owner.host.deformFilter.forwardDeform(lastRectF.left, lastRectF.top, lastRectF.left - m, lastRectF.top, width, height, imageSticker.deformRadius, 0.002F);
                    this.owner.host.deformFilter.forwardDeform(midpointX, midpointY, midpointX - m, midpointY, width, height, imageSticker.deformRadius, 0.005F);
                    this.owner.host.deformFilter.forwardDeform(stepX, stepY, stepX - m, stepY, width, height, imageSticker.deformRadius, 0.007F);
                }
            }
        }
    }
}
