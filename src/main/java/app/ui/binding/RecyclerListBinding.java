/*
 * Abstract binding for a list layout. The constructor forwards the component, root and field count
 * to ViewDataBinding, then stores the root, the empty-state layout and the RecyclerView. Only the
 * RecyclerView is marked @NonNull.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {

        @Nullable
        public final RelativeLayout rootLayout;
        @Nullable
        public final RelativeLayout emptyLayout;
        @NonNull
        public final RecyclerView recyclerview;
    public RecyclerListBinding(Object bindingComponent, View root, int localFieldCount, @Nullable RelativeLayout rootLayout, @Nullable TextView emptyMsg, @Nullable RelativeLayout emptyLayout, @NonNull RecyclerView recyclerview, @Nullable ImageView addImage) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.emptyLayout = emptyLayout;
        this.recyclerview = recyclerview;
        }

    public static final int LAYOUT_ID = 0;


}
