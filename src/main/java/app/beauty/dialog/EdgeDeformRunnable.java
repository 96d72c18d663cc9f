/*
 * Re-applies a horizontal edge deformation for every sticker on the photo editor view, using the
 * owning listener's degree as a signed repeat count. It first restores the shared deform filter,
 * so each run starts from the undeformed image instead of stacking on the previous result. For
 * each sticker it then pushes or pulls the left and right edges of its on-screen bounds at the
 * sticker's centre height.
 */
package app.beauty.dialog;

import android.graphics.PointF;
import android.graphics.RectF;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

import app.photo.editor.ui.sticker.core.ImageSticker;
import app.photo.editor.ui.sticker.core.Sticker;

public class EdgeDeformRunnable implements Runnable
{
    public final BeautyDialog.DegreeChangeListener owner;

    public final float deltaX;

    public final float deltaY;

    public EdgeDeformRunnable(BeautyDialog.DegreeChangeListener owner, float deltaX, float deltaY)
    {
        this.owner = owner;
        this.deltaX = deltaX;
        this.deltaY = deltaY;
    }

    @Override
    public void run()
    {
        CGEDeformFilterWrapper deformFilter = this.owner.host.deformFilter;
        if(deformFilter != null)
        {
            deformFilter.nativeRestore(deformFilter.mNativeAddress);

            for(Sticker sticker : this.owner.host.photoEditorView.getStickers())
            {
                // Every sticker must be an ImageSticker or this cast throws ClassCastException.
                ImageSticker imageSticker = (ImageSticker) sticker;
                PointF point = imageSticker.centerPoint;
                RectF rect = new RectF();
                RectF matrixRect = imageSticker.getBound();
                // Maps the sticker's local bound through its matrix to get the on-screen rectangle
                // whose left and right edges are deformed.
                imageSticker.matrix.mapRect(rect, matrixRect);

                int steps = this.owner.degree;
                // The deform runs |degree| times per edge; a degree of 0 leaves the restored image
                // unchanged.
                for(int i = 0, n = Math.abs(steps); i < n; ++i)
                {
                    // Positive degree drags from 20 px inside each edge to 20 px outside it,
                    // widening the region; with right = 300 the drag goes from x = 280 to x = 320.
                    if(steps > 0)
                    {
                        CGEDeformFilterWrapper filter = this.owner.host.deformFilter;
                        float startX = rect.right - 20.0F;
                        float y = point.y;
                        filter.forwardDeform(startX, y, rect.right + 20.0F, y, 20.0F, 20.0F, imageSticker.deformRadius, 0.01F);
                        filter = this.owner.host.deformFilter;
                        startX = rect.left + 20.0F;
                        y = point.y;
                        filter.forwardDeform(startX, y, rect.left - 20.0F, y, 20.0F, 20.0F, imageSticker.deformRadius, 0.01F);
                    }
                    else
                    {
                        // Negative degree drags from 20 px outside each edge to 20 px inside it,
                        // narrowing the region, and passes deltaX and deltaY where the positive
                        // branch passes 20.
                        this.owner.host.deformFilter.forwardDeform(rect.right + 20.0F, point.y, rect.right - 20.0F, point.y, deltaX, deltaY, imageSticker.deformRadius, 0.01F);
                        this.owner.host.deformFilter.forwardDeform(rect.left - 20.0F, point.y, rect.left + 20.0F, point.y, deltaX, deltaY, imageSticker.deformRadius, 0.01F);
                    }
                }
            }
        }
    }
}
