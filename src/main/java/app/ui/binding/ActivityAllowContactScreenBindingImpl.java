/*
 * Binds the allow-contact screen's view tree. A static table gives one included app bar and eleven
 * view ids fixed slots. mapBindings fills a 13-entry array from the root, and the private
 * constructor hands those entries to the base class by position. The included app bar binding is
 * linked as a child, so invalidateAll, executeBindings and hasPendingBindings also act on it.
 * mDirtyFlags is the only state of its own, written or tested under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sytenix.magicvdoedit.R;

public class ActivityAllowContactScreenBindingImpl extends ActivityAllowContactScreenBinding  {

        @Nullable
        public static final ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        public static final SparseIntArray sViewIdMap;
        static {
                // The size 13 covers slots 0 through 12: slot 0 the root, slot 1 the app bar
                // binding, slots 2 to 12 the ids below. A new view needs a slot here and the same
                // larger count passed to mapBindings.
                sIncludes = new ViewDataBinding.IncludedLayouts(13);
                // The include's parent is the slot-0 root and its binding is stored in slot 1,
                // which the constructor casts to AppBarErmAlowcontcBinding.
                sIncludes.setIncludes(0, new String[]{"app_bar_erm_alowcontc"}, new int[]{1}, new int[]{R.layout.app_bar_erm_alowcontc});
                sViewIdMap = new SparseIntArray();
                // Slot 2.
                sViewIdMap.put(R.id.scrollView, 2);
                sViewIdMap.put(R.id.descriptionImage, 3);
                sViewIdMap.put(R.id.allowContactText, 4);
                sViewIdMap.put(R.id.pb, 5);
                sViewIdMap.put(R.id.skipLayout, 6);
                sViewIdMap.put(R.id.skipContactText, 7);
                sViewIdMap.put(R.id.adLAyout, 8);
                sViewIdMap.put(R.id.text_ad, 9);
                sViewIdMap.put(R.id.banner_container, 10);
                sViewIdMap.put(R.id.adViewLayout, 11);
                sViewIdMap.put(R.id.Image_overlayadview, 12);
                }
        // views
        @NonNull
        public final android.widget.RelativeLayout rootLayout;

        public ActivityAllowContactScreenBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns a 13-entry array laid out by sIncludes and
        // sViewIdMap, which the private constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewIdMap));
        }
private ActivityAllowContactScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow ActivityAllowContactScreenBinding's parameter order, not slot
        // order. For example, slot 12 (Image_overlayadview) goes first as an ImageView and slot 1
        // second as the app bar binding.
        super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[12]
        , (app.ui.binding.AppBarErmAlowcontcBinding) bindings[1]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ProgressBar) bindings[5]
        , (android.widget.ScrollView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[9]
        );
        // link the included app bar back to this binding
        ViewDataBinding childBinding = this.appBar;
        // The app bar becomes a child of this binding only when slot 1 held a binding.
        if(childBinding!=null) {
        setContainedBinding(childBinding);
        }
        // Slot 0 is the layout root; this cast throws ClassCastException if the root is not a
        // RelativeLayout.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tagging the root with this binding lets it be looked up again from the view.
        root.setTag(R.id.dataBinding, this);
        // Java runs the mDirtyFlags initializer right after super returns, so this call replaces
        // -1 with 2 and requests the first rebind.
        invalidateAll();
        }

        @Override
        public void executeBindings() {
        synchronized(this) {
                // The flags are cleared before the app bar pass, so an invalidateAll that lands
                // during that pass leaves a nonzero flag for the next one.
                mDirtyFlags = 0;
                }
        executeBindingsOn(this.appBar);
        }

        @Override
        public boolean hasPendingBindings() {
        synchronized(this) {
                // Any nonzero value counts as pending: the initial -1, or the 2 from
                // invalidateAll.
                if (mDirtyFlags != 0) {
                return true;
                }
                }
        // This is asked outside the lock, so pending work in the app bar alone makes the whole
        // binding report true.
        if ((this.appBar.hasPendingBindings())) {
        return true;
        }
        return false;
        }

        @Override
        public void invalidateAll() {
        synchronized(this) {
                // Uses 2 rather than the 1 used by bindings without an include. The app bar is
                // reset before requestRebind() runs.
                mDirtyFlags = 2;
                }
        this.appBar.invalidateAll();
        requestRebind();
        }

        // dirty flag
        public  long mDirtyFlags = -1;
}
