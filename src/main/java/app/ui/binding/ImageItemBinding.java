package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sytenix.magicvdoedit.R;

public class ImageItemBinding extends ImageItemBindingBase  {

        @Nullable
        public static final SparseIntArray sViewIdMap;
        static {
                sViewIdMap = new SparseIntArray();
                // Only one view is mapped, at slot 1. With the root at slot 0, mapBindings is
                // given 2.
                sViewIdMap.put(R.id.imgMainImage, 1);
                }
        // views
        @NonNull
        public final android.widget.RelativeLayout rootLayout;

        public ImageItemBinding(@NonNull g.n.d_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewIdMap));
        }
private ImageItemBinding(g.n.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        );
        // rootLayout is declared in this class, so it can only be assigned after super returns.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Called last so that rootLayout and the tag are already set.
        g();
        }

        @Override
        public void b() {
        synchronized(this) {
                // After this reset, e() returns false until the next g().
                mDirtyFlags = 0;
                }
        }

        @Override
        public boolean e() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                return true;
                }
                }
        return false;
        }

        @Override
        public void g() {
        synchronized(this) {
                // Sets one bit over the initial -1, then hands off to l().
                mDirtyFlags = 1;
                }
        l();
        }

        // dirty flag
        public  long mDirtyFlags = -1;
}
