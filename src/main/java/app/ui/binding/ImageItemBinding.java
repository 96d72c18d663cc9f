/*
 * Binds an image list item. One id, imgMainImage, maps to slot 1, and mapBindings fills a
 * two-entry array. The private constructor hands slot 1 to ImageItemBindingBase as a
 * ShapeableImageView and keeps slot 0 as the RelativeLayout root. mDirtyFlags is the only state:
 * invalidateAll sets it to 1 and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sytenix.magicvdoedit.R;

public class ImageItemBinding extends ImageItemBindingBase  {

        @Nullable
        public static final SparseIntArray sViewIdMap;
        static {
                sViewIdMap = new SparseIntArray();
                sViewIdMap.put(R.id.imgMainImage, 1);
                }
        // views
        @NonNull
        public final android.widget.RelativeLayout rootLayout;

        public ImageItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two entries: slot 0 for the root and slot 1 for the image. null is passed because there
        // are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewIdMap));
        }
private ImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        );
        // Casting slot 0 throws ClassCastException if the item layout's root is not a
        // RelativeLayout.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This runs after the -1 field initializer, replacing it with 1 and requesting the first
        // rebind.
        invalidateAll();
        }

        @Override
        public void executeBindings() {
        synchronized(this) {
                // After this reset, hasPendingBindings() returns false until the next invalidateAll().
                mDirtyFlags = 0;
                }
        }

        @Override
        public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                return true;
                }
                }
        return false;
        }

        @Override
        public void invalidateAll() {
        synchronized(this) {
                // Sets one bit over the initial -1, then hands off to requestRebind().
                mDirtyFlags = 1;
                }
        requestRebind();
        }

        // dirty flag
        public  long mDirtyFlags = -1;
}
