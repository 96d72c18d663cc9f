/*
 * Binds a chips layout with two chip groups and four chips. Six ids map to slots 1 to 6,
 * mapBindings fills a seven-entry array, and the private constructor passes every entry by
 * position to PostChipsLayoutBdBinding, including slot 0, the LinearLayoutCompat root. mDirtyFlags
 * alone tracks pending work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sytenix.magicvdoedit.R;

public class PostChipsLayoutBdBindingImpl extends PostChipsLayoutBdBinding  {

        @Nullable
        public static final SparseIntArray sViewIdMap;
        static {
                sViewIdMap = new SparseIntArray();
                sViewIdMap.put(R.id.follogrop_post, 1);
                sViewIdMap.put(R.id.following_chip, 2);
                sViewIdMap.put(R.id.chipGroup_post, 3);
                sViewIdMap.put(R.id.all_chip, 4);
                sViewIdMap.put(R.id.popular_chip, 5);
                sViewIdMap.put(R.id.new_chip, 6);
                }

        public PostChipsLayoutBdBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven covers the root in slot 0 and the six ids. null is passed because the layout has
        // no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewIdMap));
        }
private PostChipsLayoutBdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0. The order follows PostChipsLayoutBdBinding's parameters:
        // all_chip (slot 4), chipGroup_post (3), the root (0), follogrop_post (1), following_chip
        // (2), new_chip (6), popular_chip (5).
        super(bindingComponent, root, 0
        , (com.google.android.material.chip.Chip) bindings[4]
        , (com.google.android.material.chip.ChipGroup) bindings[3]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
        , (com.google.android.material.chip.ChipGroup) bindings[1]
        , (com.google.android.material.chip.Chip) bindings[2]
        , (com.google.android.material.chip.Chip) bindings[6]
        , (com.google.android.material.chip.Chip) bindings[5]
        );
        // rootLayout is declared in PostChipsLayoutBdBinding and must be non-null here. Its tag is
        // cleared before the root is tagged with this binding.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
        }

        @Override
        public void executeBindings() {
        synchronized(this) {
                // Once cleared, hasPendingBindings() reports false until invalidateAll() sets a flag again.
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
                // Overwrites the -1 from the field initializer with 1, so the pass scheduled by
                // requestRebind sees pending work.
                mDirtyFlags = 1;
                }
        requestRebind();
        }

        // dirty flag
        public  long mDirtyFlags = -1;
}
