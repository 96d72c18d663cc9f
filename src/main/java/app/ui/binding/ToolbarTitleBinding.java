/*
 * Abstract binding for a toolbar that holds an icon and a title. The constructor forwards the
 * component, root and field count to ViewDataBinding, then stores the icon ImageView, the title
 * TextView and the Toolbar in public final fields, each marked @NonNull.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarTitleBinding extends ViewDataBinding {
        @NonNull
        public final ImageView toolbarIcon;
        @NonNull
        public final TextView titleText;
        @NonNull
        public final Toolbar toolbar;

    public ToolbarTitleBinding(Object bindingComponent, View root, int localFieldCount, @NonNull ImageView toolbarIcon, @NonNull TextView titleText, @NonNull Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarIcon = toolbarIcon;
        this.titleText = titleText;
        this.toolbar = toolbar;
        }


}
