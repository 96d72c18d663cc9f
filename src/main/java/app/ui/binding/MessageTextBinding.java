/*
 * Abstract binding for a message layout. Its constructor calls ViewDataBinding, then stores a
 * TextView marked @NonNull and a RelativeLayout root that may be null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MessageTextBinding extends ViewDataBinding {
        @Nullable
        public final RelativeLayout rootLayout;
        @NonNull
        public final TextView messageText;

    public MessageTextBinding(Object bindingComponent, View root, int localFieldCount, @Nullable RelativeLayout rootLayout, @NonNull TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.messageText = messageText;
        }

        public static final int LAYOUT_ID = 0;


}
