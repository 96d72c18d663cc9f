/*
 * Abstract binding for a card with title, subtitle, value and footer texts, three divider views
 * and RelativeLayout root and footer containers. The constructor forwards the component, root and
 * field count to ViewDataBinding, then stores the root, the texts, the dividers and the footer
 * layout in public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SkipCardBinding extends ViewDataBinding {

        @Nullable
        public final RelativeLayout rootLayout;
        @Nullable
        public final TextView titleText;
        @Nullable
        public final TextView subtitleText;
        /**
         * The three dividers are typed as plain View rather than a widget subclass.
         */
        @Nullable
        public final View dividerOne;
        @Nullable
        public final TextView valueText;
        @Nullable
        public final View dividerTwo;
        @Nullable
        public final View dividerThree;
        @Nullable
        public final TextView footerText;
        @Nullable
        public final RelativeLayout footerLayout;
    public SkipCardBinding(Object bindingComponent, View root, int localFieldCount, @Nullable RelativeLayout rootLayout, @Nullable TextView titleText, @Nullable RelativeLayout titleLayout, @Nullable TextView subtitleText, @Nullable RelativeLayout subtitleLayout, @Nullable View dividerOne, @Nullable TextView valueText, @Nullable RelativeLayout valueLayout, @Nullable View dividerTwo, @Nullable View dividerThree, @Nullable TextView footerText, @Nullable RelativeLayout footerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerOne = dividerOne;
        this.valueText = valueText;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
        }

    public static final int LAYOUT_ID = 0;


}
