package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/** Views of the image item layout, handed in by position by ImageItemBinding. */
public abstract class ImageItemBindingBase extends ViewDataBinding {
    public ImageItemBindingBase(Object bindingComponent, View root, int localFieldCount, ShapeableImageView imgMainImage) {
        super(bindingComponent, root, localFieldCount);
    }
}
