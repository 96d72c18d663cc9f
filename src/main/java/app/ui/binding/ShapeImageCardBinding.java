/*
 * Abstract binding for a card that shows a shapeable image, a title text and an arrow image inside
 * a RelativeLayout container. The constructor forwards the component, root and field count to
 * ViewDataBinding, then stores those four views in public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ShapeImageCardBinding extends ViewDataBinding {
        @NonNull
        public final ShapeableImageView shapeImage;
        @NonNull
        public final TextView titleText;
        @NonNull
        public final RelativeLayout container;
        @NonNull
        public final ImageView arrowImage;

    public ShapeImageCardBinding(Object bindingComponent, View root, int localFieldCount, @NonNull ShapeableImageView shapeImage, @NonNull TextView titleText, @NonNull LinearLayout textLayout, @NonNull RelativeLayout container, @NonNull ImageView arrowImage, @Nullable LinearLayout footerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.shapeImage = shapeImage;
        this.titleText = titleText;
        this.container = container;
        this.arrowImage = arrowImage;
        }

        public static final int LAYOUT_ID = 0;


}
