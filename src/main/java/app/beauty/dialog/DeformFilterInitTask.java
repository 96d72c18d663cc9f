/*
 * Creates the native deform filter sized to the image as it appears in the GL view, stores it on
 * the owning BeautyDialog and attaches it to the view's image handler. It reads sourceBitmap and
 * glView from the dialog, so both must be set before it runs. When native creation fails it leaves
 * deformFilter null, which the deform runnables check before touching it.
 */
package app.beauty.dialog;

import android.util.Log;

import org.wysaid.nativePort.CGEDeformFilterWrapper;
import org.wysaid.nativePort.CGEImageHandler;

public class DeformFilterInitTask implements Runnable
{
    public final BeautyDialog owner;

    public DeformFilterInitTask(BeautyDialog owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        BeautyDialog dialog = this.owner;
        float width = (float)dialog.sourceBitmap.getWidth();
        float height = (float)dialog.sourceBitmap.getHeight();
        float scaleX = dialog.glView.getRenderViewport().width / width;
        float scaleY = dialog.glView.getRenderViewport().height / height;
        // The smaller ratio fits the whole bitmap in the viewport; a 2000x1000 bitmap in a
        // 1000x1000 viewport gives min(0.5, 1.0) = 0.5, so the filter is 1000x500.
        float scale = Math.min(scaleX, scaleY);
        // Only shrinks: a bitmap smaller than the viewport keeps its own size.
        if(scale < 1.0F)
        {
            width *= scale;
            height *= scale;
        }

        CGEDeformFilterWrapper instance = new CGEDeformFilterWrapper((int)width, (int)height, 10.0F);
        long address = instance.mNativeAddress;
        // A zero native address means creation failed; the wrapper is dropped so deformFilter ends
        // up null.
        if(address == 0L)
        {
            if(address != 0L)
            {
                instance.nativeRelease(address);
                instance.mNativeAddress = 0L;
            }
            instance = null;
            Log.e("libCGE_java", "CGEDeformFilterWrapper.create failed!");
        }
        dialog.deformFilter = instance;
        if(dialog.deformFilter != null)
        {
            // Keeps up to 200 undo steps in the native filter.
            instance.nativeSetUndoSteps(instance.mNativeAddress, 200);
            CGEImageHandler handler = dialog.glView.getImageHandler();
            long filterAddress = dialog.deformFilter.mNativeAddress;
            handler.nativeSetFilterWithAddress(handler.mNativeAddress, filterAddress);
            // Runs the filter chain once so the view shows the newly attached filter.
            handler.nativeProcessingFilters(handler.mNativeAddress);
        }
    }
}
