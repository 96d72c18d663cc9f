/*
 * Applies a bloat or wrinkle deformation at the centre of every sticker, repeated |index| times.
 * It restores the shared filter first, so the result depends only on the current index and not on
 * earlier runs. A positive index bloats, a negative one wrinkles, and zero leaves the restored
 * image as it is.
 */
package app.beauty.dialog;

import android.graphics.PointF;
import android.util.Log;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

import app.photo.editor.ui.sticker.core.ImageSticker;
import app.photo.editor.ui.sticker.core.Sticker;

public class StickerDeformRunnable implements Runnable
{
    public final BeautyDialog.DegreeChangeListener owner;

    public final int index;

    public final float deltaX;

    public final float deltaY;

    public StickerDeformRunnable(BeautyDialog.DegreeChangeListener owner, int index, float deltaX, float deltaY)
    {
        this.owner = owner;
        this.index = index;
        this.deltaX = deltaX;
        this.deltaY = deltaY;
    }

    @Override
    public final void run()
    {
        int bloatStep = index;
        BeautyDialog dialog = owner.host;
        int radius = bloatStep;
        // The same strength is applied on every repeat, so the total effect grows with |index|.
        float intensity = 0.03F;
        CGEDeformFilterWrapper deformFilter = dialog.deformFilter;
        if(deformFilter != null)
        {
            deformFilter.nativeRestore(deformFilter.mNativeAddress);

            for(Sticker sticker : owner.host.photoEditorView.getStickers())
            {
                // Every sticker must be an ImageSticker or this cast throws ClassCastException.
                ImageSticker imageSticker = (ImageSticker) sticker;
                PointF point = imageSticker.centerPoint;
                Log.i("CURRENT",radius+"");
                for(int i = 0; i < Math.abs(radius); ++i)
                {
                    if(radius > 0)
                    {
                        CGEDeformFilterWrapper filter = owner.host.deformFilter;
                        float x = point.x;
                        float y = point.y;
                        // Integer division happens before the cast, so an odd width is rounded
                        // down: a 101 px sticker gives 50.
                        float scale = (float)(sticker.getWidth()/2);
                        // deltaX and deltaY from the constructor go in as the w and h arguments of
                        // the native call.
                        filter.nativeBloatDeform(filter.mNativeAddress, x, y, deltaX, deltaY, scale, intensity);
                    }
                    else if(radius < 0)
                    {
                        CGEDeformFilterWrapper filter = owner.host.deformFilter;
                        float x = point.x;
                        float y = point.y;
                        float scale = (float)(sticker.getWidth()/2);
                        filter.nativeWrinkleDeform(filter.mNativeAddress, x, y, deltaX, deltaY, scale, intensity);
                    }
                }
            }
        }
    }
}
