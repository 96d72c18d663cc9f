/*
 * Abstract base that receives the chip row's views from PostChipsLayoutBdBindingImpl in declared
 * parameter order and stores the root layout as a field.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/** Views of post_chips_layout_bd, handed in by position by PostChipsLayoutBdBindingImpl. */
public abstract class PostChipsLayoutBdBinding extends ViewDataBinding {
    public final LinearLayoutCompat rootLayout;

    public PostChipsLayoutBdBinding(Object bindingComponent, View root, int localFieldCount, Chip allChip,
                                      ChipGroup chipGroupPost, LinearLayoutCompat rootLayout, ChipGroup follogropPost,
                                      Chip followingChip, Chip newChip, Chip popularChip) {
        super(bindingComponent, root, localFieldCount);
        // The subclass reads this field right after super returns, to clear the root's tag, so it
        // must be assigned here.
        this.rootLayout = rootLayout;
    }
}
