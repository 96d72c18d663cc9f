/*
 * Undoes all deformations on the owning task's host filter and asks the GL view to redraw, doing
 * nothing while no deform filter exists.
 */
package app.beauty.dialog;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

public class RenderRefreshRunnable implements Runnable
{
    public final BeautyDialog.ProcessTask owner;

    public RenderRefreshRunnable(BeautyDialog.ProcessTask owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        BeautyDialog.ProcessTask task = this.owner;
        CGEDeformFilterWrapper deformFilter = task.host.deformFilter;
        if(deformFilter != null)
        {
            deformFilter.nativeRestore(deformFilter.mNativeAddress);
            task.host.glView.requestRender();
        }
    }
}
