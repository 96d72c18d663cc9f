/*
 * Stand-in for androidx.databinding (databinding-runtime, not served): inflates a layout and hands
 * its root view to the app's mapper, which builds the binding.
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static DataBinderMapper mapper;

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent, DataBindingComponent component) {
        View view = inflater.inflate(layoutId, parent, attachToParent && parent != null);
        // Only the last child added is bound, whereas the library binds every view a merge layout
        // adds through the mapper's array form.
        if (attachToParent && parent != null) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return (T) bind(component, view, layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        if (mapper == null) {
            mapper = new DataBinderMapperImpl(root.getContext().getApplicationContext().getPackageName());
        }
        return (T) mapper.getDataBinder(component, root, layoutId);
    }
}
