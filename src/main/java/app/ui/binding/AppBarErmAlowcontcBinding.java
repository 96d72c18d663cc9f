package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of the allow-contact screen's app bar (app_bar_erm_alowcontc), included by that screen's binding; it binds no views. */
public class AppBarErmAlowcontcBinding extends ViewDataBinding {
    public AppBarErmAlowcontcBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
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
