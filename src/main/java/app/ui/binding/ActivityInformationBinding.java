/*
 * Binds the information screen by looking up its views by id. The included no-data layout is
 * wrapped in its own binding and registered as contained, so running this binding's bindings runs
 * that child's. It reports no pending bindings, and invalidateAll does nothing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sytenix.magicvdoedit.R;

/** Binding of the information screen (activity_information). */
public class ActivityInformationBinding extends ViewDataBinding {
    public final View toolbarLayout;
    public final NodataLayoutBinding includeNoDataLayout;
    public final ImageView ivInformation;
    public final LinearLayout adView;
    public final View adPlaceholder;

    public ActivityInformationBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields, because nothing here observes data.
        super(bindingComponent, root, 0);
        toolbarLayout = root.findViewById(R.id.toolbarLayout);
        includeNoDataLayout = new NodataLayoutBinding(bindingComponent, root.findViewById(R.id.includeNoDataLayout));
        // Links the child to this binding so executeBindingsOn below can drive it.
        setContainedBinding(includeNoDataLayout);
        ivInformation = root.findViewById(R.id.ivInformation);
        adView = root.findViewById(R.id.adView);
        adPlaceholder = root.findViewById(R.id.adPlaceholder);
    }

    @NonNull
    public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, and the caller adds the root itself.
        return inflateInternal(inflater, R.layout.activity_information, null, false, null);
    }

    @Override
    protected void executeBindings() {
        executeBindingsOn(includeNoDataLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, even when the included layout has pending changes.
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
