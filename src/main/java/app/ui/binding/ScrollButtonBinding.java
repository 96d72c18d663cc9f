/*
 * Abstract binding for a layout with a title and a button inside a scroll view. The constructor
 * forwards the component, root and field count to ViewDataBinding and keeps the button and title
 * in public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollButtonBinding extends ViewDataBinding {

        @NonNull
        public final Button button;
        @NonNull
        public final TextView title;
    public ScrollButtonBinding(Object bindingComponent, View root, int localFieldCount, @NonNull Button button, @NonNull LinearLayout buttonLayout, @NonNull ScrollView scrollView, @NonNull TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.title = title;
        }

    public static final int LAYOUT_ID = 0;


}
