/*
 * Builds the ErmHome screen's binding from an inflated view tree. The static block fixes a slot
 * for the included app bar and for each of 49 view ids. The public constructor has mapBindings
 * fill a 52-entry array, and the private one casts each entry into ActivityErmHomeScreenBinding's
 * constructor by position. After construction, invalidateAll marks this binding and its app bar
 * dirty and requests a rebind. executeBindings clears the flag and runs the app bar's bindings,
 * and hasPendingBindings reports whether either side still has work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sytenix.magicvdoedit.R;

public class ActivityErmHomeScreenBindingImpl extends ActivityErmHomeScreenBinding  {

        @Nullable
        public static final ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        public static final SparseIntArray sViewIdMap;
        static {
                // 52 covers slots 0 to 51: slot 0 the SwipeRefreshLayout root, slot 1 the
                // RelativeLayout holding the include, slot 2 the app bar binding, slots 3 to 51
                // the ids below.
                sIncludes = new ViewDataBinding.IncludedLayouts(52);
                // The app_bar_erm_home include is a child of slot 1 rather than of the root. Its
                // binding lands in slot 2, which the constructor casts to AppBarErmHomeBinding.
                sIncludes.setIncludes(1, new String[]{"app_bar_erm_home"}, new int[]{2}, new int[]{R.layout.app_bar_erm_home});
                sViewIdMap = new SparseIntArray();
                // mainLayout takes slot 3, separate from the slot-1 RelativeLayout kept in
                // rootLayout.
                sViewIdMap.put(R.id.mainLayout, 3);
                sViewIdMap.put(R.id.balanceLayout, 4);
                sViewIdMap.put(R.id.dmImage, 5);
                sViewIdMap.put(R.id.ernBalanceTextview, 6);
                sViewIdMap.put(R.id.rdmBtn, 7);
                sViewIdMap.put(R.id.dmHistImg, 8);
                sViewIdMap.put(R.id.belowLayout, 9);
                sViewIdMap.put(R.id.scrololLayout, 10);
                sViewIdMap.put(R.id.checkClkStatusLayout, 11);
                sViewIdMap.put(R.id.vewtsk, 12);
                sViewIdMap.put(R.id.vipBnsLayout, 13);
                sViewIdMap.put(R.id.vipWithdLimt, 14);
                sViewIdMap.put(R.id.vipPendingAppr, 15);
                sViewIdMap.put(R.id.pendingOpenLayout, 16);
                sViewIdMap.put(R.id.pendingOpentsk, 17);
                sViewIdMap.put(R.id.createImageLayout, 18);
                sViewIdMap.put(R.id.createImage, 19);
                sViewIdMap.put(R.id.createImageIcon, 20);
                sViewIdMap.put(R.id.erntypeRulsCreateImg, 21);
                sViewIdMap.put(R.id.viewpagerLayout, 22);
                sViewIdMap.put(R.id.viewpager, 23);
                sViewIdMap.put(R.id.indicatorView, 24);
                sViewIdMap.put(R.id.uploadImageLayout, 25);
                sViewIdMap.put(R.id.uploadImage, 26);
                sViewIdMap.put(R.id.uploadImageIcon, 27);
                sViewIdMap.put(R.id.erntypeRulsUploadImg, 28);
                sViewIdMap.put(R.id.trendingHashtagLayout, 29);
                sViewIdMap.put(R.id.hashTagExpanseHeader, 30);
                sViewIdMap.put(R.id.hashTagHeaderImage, 31);
                sViewIdMap.put(R.id.expansionTrendingLayout, 32);
                sViewIdMap.put(R.id.container, 33);
                sViewIdMap.put(R.id.tagsLayout, 34);
                sViewIdMap.put(R.id.hashTagDescImage, 35);
                sViewIdMap.put(R.id.recycleviewTrendingTags, 36);
                sViewIdMap.put(R.id.ernLayout, 37);
                sViewIdMap.put(R.id.ernDescImage, 38);
                sViewIdMap.put(R.id.ernAvailLayout, 39);
                sViewIdMap.put(R.id.ernAvailVdoImage, 40);
                sViewIdMap.put(R.id.ernACountText, 41);
                sViewIdMap.put(R.id.ernLastVdoLayout, 42);
                sViewIdMap.put(R.id.ernLastVdoImage, 43);
                sViewIdMap.put(R.id.ernLastVdoText, 44);
                sViewIdMap.put(R.id.ernDmBtn, 45);
                sViewIdMap.put(R.id.meghaErnImg, 46);
                sViewIdMap.put(R.id.signuBns, 47);
                sViewIdMap.put(R.id.adLAyout, 48);
                sViewIdMap.put(R.id.text_ad, 49);
                // adView is cast to LinearLayout and stored as adViewContainer.
                sViewIdMap.put(R.id.adView, 50);
                // Slot 51 is the highest. A slot beyond it needs the 52 here and in the public
                // constructor raised together.
                sViewIdMap.put(R.id.Image_overlayadview, 51);
                }
        // views
        @NonNull
        public final android.widget.RelativeLayout rootLayout;

        public ActivityErmHomeScreenBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 52 matches the size given to IncludedLayouts, since both describe slots 0 to 51.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewIdMap));
        }
/**
 * This constructor is private, so the only way in is the public constructor, which supplies an
 * array laid out by the static maps.
 */
private ActivityErmHomeScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1, as with the other binding that has an include. The casts follow
        // ActivityErmHomeScreenBinding's parameter order. For example, bindings[0], the SwipeRefreshLayout root,
        // goes in as refreshLayout.
        super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[51]
        , (app.ui.binding.AppBarErmHomeBinding) bindings[2]
        , (android.widget.RelativeLayout) bindings[48]
        , (android.widget.LinearLayout) bindings[50]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.core.widget.NestedScrollView) bindings[9]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[33]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[41]
        , (android.widget.LinearLayout) bindings[39]
        , (android.widget.ImageView) bindings[40]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[38]
        , (android.widget.ImageView) bindings[45]
        , (android.widget.ImageView) bindings[43]
        , (android.widget.LinearLayout) bindings[42]
        , (android.widget.TextView) bindings[44]
        , (android.widget.LinearLayout) bindings[37]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[28]
        , (com.github.florent37.expansionpanel.ExpansionLayout) bindings[32]
        , (android.widget.ImageView) bindings[35]
        , (com.github.florent37.expansionpanel.ExpansionHeader) bindings[30]
        , (android.widget.ImageView) bindings[31]
        , (com.asksira.loopingviewpager.indicator.CustomShapePagerIndicator) bindings[24]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.ImageView) bindings[46]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[36]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.ImageView) bindings[47]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[34]
        , (android.widget.TextView) bindings[49]
        , (android.widget.LinearLayout) bindings[29]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.ImageView) bindings[27]
        , (android.widget.LinearLayout) bindings[25]
        , (android.widget.ImageView) bindings[12]
        , (com.asksira.loopingviewpager.LoopingViewPager) bindings[23]
        , (android.widget.RelativeLayout) bindings[22]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[14]
        );
        // link the included app bar back to this binding
        ViewDataBinding childBinding = this.appBar;
        // The app bar becomes a child of this binding only when slot 2 held a binding.
        if(childBinding!=null) {
        setContainedBinding(childBinding);
        }
        // Slot 1 is the RelativeLayout that directly holds the app bar include, not the layout
        // root. bindings[1] is not among the arguments to the base constructor, so this field is
        // its only holder.
        this.rootLayout = (android.widget.RelativeLayout) bindings[1];
        // Both mapped containers, slot 1 here and the slot-0 root on the next line, have their
        // tags cleared before the root is tagged with this binding.
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        // Lets this binding be looked up from the root view.
        root.setTag(R.id.dataBinding, this);
        // This runs after the -1 field initializer, so the flags become 2 and the app bar is
        // invalidated too.
        invalidateAll();
        }

        @Override
        public void executeBindings() {
        synchronized(this) {
                // Because the flags are cleared before the app bar pass, an invalidateAll during
                // that pass leaves a nonzero flag for the next one.
                mDirtyFlags = 0;
                }
        // Clears its own flags, then runs the included binding's executeBindings.
        executeBindingsOn(this.appBar);
        }

        @Override
        public boolean hasPendingBindings() {
        synchronized(this) {
                // The -1 before construction ends and the 2 after invalidateAll both count as
                // pending; only the 0 written by executeBindings does not.
                if (mDirtyFlags != 0) {
                return true;
                }
                }
        // This is asked outside the lock, so the app bar's state alone can make this method return
        // true.
        if ((this.appBar.hasPendingBindings())) {
        return true;
        }
        return false;
        }

        @Override
        public void invalidateAll() {
        synchronized(this) {
                // Sets bit 2, resets the app bar, then calls requestRebind().
                mDirtyFlags = 2;
                }
        // The app bar is invalidated before the rebind request, so it is already dirty when the
        // pass reaches executeBindingsOn.
        this.appBar.invalidateAll();
        requestRebind();
        }

        // dirty flag
        public  long mDirtyFlags = -1;
}
