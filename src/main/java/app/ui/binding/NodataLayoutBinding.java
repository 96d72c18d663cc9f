/*
 * Wraps the no-data block, whose root view is itself the LinearLayoutCompat exposed as llNodata.
 * Nothing is bound, so the rebind methods do nothing.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of the "no data" block (nodata_layout), included by the screens that show it. */
public class NodataLayoutBinding extends ViewDataBinding {
    public final LinearLayoutCompat llNodata;

    public NodataLayoutBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The root is cast, not searched, so the layout's top element must be a
        // LinearLayoutCompat.
        llNodata = (LinearLayoutCompat) root;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
