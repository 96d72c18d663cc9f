/*
 * Binds the weekly offers layout, which has no included layouts. Fourteen view ids map to slots 1
 * to 14, mapBindings fills a 15-entry array from the root, and the private constructor passes
 * those entries by position to ActivityWeeklyOfersBinding. With no child bindings, the only state
 * is mDirtyFlags: invalidateAll sets it to 1, executeBindings clears it and hasPendingBindings
 * tests it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sytenix.magicvdoedit.R;

public class ActivityWeeklyOfersBindingImpl extends ActivityWeeklyOfersBinding  {

        @Nullable
        public static final SparseIntArray sViewIdMap;
        static {
                // No IncludedLayouts is built; the constructor passes null in its place.
                sViewIdMap = new SparseIntArray();
                sViewIdMap.put(R.id.weklOfferHLaout, 1);
                sViewIdMap.put(R.id.weklOffer, 2);
                sViewIdMap.put(R.id.ivInviteFriend, 3);
                sViewIdMap.put(R.id.ivInviteNow, 4);
                sViewIdMap.put(R.id.ivWeeklyOffer, 5);
                sViewIdMap.put(R.id.ivErnCash, 6);
                sViewIdMap.put(R.id.ivGroupOne, 7);
                sViewIdMap.put(R.id.ivGroupTwo, 8);
                sViewIdMap.put(R.id.ivHelloUserCounter, 9);
                sViewIdMap.put(R.id.ivDiamondWillBe, 10);
                sViewIdMap.put(R.id.adLAyout, 11);
                sViewIdMap.put(R.id.text_ad, 12);
                sViewIdMap.put(R.id.adView, 13);
                sViewIdMap.put(R.id.Image_overlayadview, 14);
                }
        // views
        @NonNull
        public final android.widget.RelativeLayout rootLayout;

        public ActivityWeeklyOfersBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 covers the root in slot 0 plus slots 1 to 14. A new id needs its own slot here and a
        // larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewIdMap));
        }
private ActivityWeeklyOfersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0. The casts follow ActivityWeeklyOfersBinding's parameter
        // order, not slot order: slot 14 (Image_overlayadview) comes first and slots 2 and 1 come
        // last.
        super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[14]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[12]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[1]
        );
        // Slot 0 is the RelativeLayout root. Its tag is cleared, then the root is tagged with this
        // binding so the binding can be found from the view.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
        }

        @Override
        public void executeBindings() {
        synchronized(this) {
                // Resets to 0, so hasPendingBindings() returns false until invalidateAll() runs.
                mDirtyFlags = 0;
                }
        }

        @Override
        public boolean hasPendingBindings() {
        synchronized(this) {
                // The initial -1 and the 1 from invalidateAll both read as pending.
                if (mDirtyFlags != 0) {
                return true;
                }
                }
        return false;
        }

        @Override
        public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with 1 before requestRebind() runs.
                mDirtyFlags = 1;
                }
        // The flag is set before this call, so the scheduled pass sees the binding as dirty.
        requestRebind();
        }

        // dirty flag
        public  long mDirtyFlags = -1;
}
