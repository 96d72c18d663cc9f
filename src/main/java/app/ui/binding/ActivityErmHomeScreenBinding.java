/*
 * Declares the ErmHome screen's binding as an abstract ViewDataBinding. Its constructor takes
 * every mapped view in one fixed order and stores views in public final fields for activity code.
 * ActivityErmHomeScreenBindingImpl casts each slot of its mapped array into this constructor once,
 * and the fields never change after that. The constructor also forwards the binding component,
 * root view and local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.asksira.loopingviewpager.indicator.CustomShapePagerIndicator;
import com.github.florent37.expansionpanel.ExpansionHeader;
import com.github.florent37.expansionpanel.ExpansionLayout;

/**
 * Abstract holder for the views of the ErmHome layout. ActivityErmHomeScreenBindingImpl supplies every view
 * through one long positional constructor.
 */
public abstract class ActivityErmHomeScreenBinding extends ViewDataBinding {
        /**
         * Filled from slot 51, the view with id Image_overlayadview.
         */
        @NonNull
        public final ImageView adOverlayImage;
        /**
         * The included app bar's binding, from slot 2. ActivityErmHomeScreenBindingImpl links it back to the
         * outer binding.
         */
        @NonNull
        public final AppBarErmHomeBinding appBar;
        /**
         * Filled from slot 50, id adView, cast to LinearLayout.
         */
        @NonNull
        public final LinearLayout adViewContainer;
        /**
         * Filled from slot 11, id checkClkStatusLayout.
         */
        @NonNull
        public final LinearLayout checkClickStatusLayout;
        @NonNull
        public final ImageView createImage;
        @NonNull
        public final LinearLayout createImageLayout;
        /**
         * Filled from slot 8, id dmHistImg.
         */
        @NonNull
        public final ImageView dmHistoryImage;
        /**
         * Filled from slot 41, id ernACountText.
         */
        @NonNull
        public final TextView ernAvailCountText;
        /**
         * Filled from slot 40, id ernAvailVdoImage.
         */
        @NonNull
        public final ImageView ernAvailVideoImage;
        /**
         * Filled from slot 6, id ernBalanceTextview.
         */
        @NonNull
        public final TextView ernBalanceText;
        @NonNull
        public final ImageView ernDescImage;
        /**
         * Filled from slot 45, id ernDmBtn.
         */
        @NonNull
        public final ImageView ernDmButton;
        /**
         * Filled from slot 43, id ernLastVdoImage.
         */
        @NonNull
        public final ImageView ernLastVideoImage;
        /**
         * Filled from slot 42, id ernLastVdoLayout.
         */
        @NonNull
        public final LinearLayout ernLastVideoLayout;
        /**
         * Filled from slot 44, id ernLastVdoText.
         */
        @NonNull
        public final TextView ernLastVideoText;
        /**
         * Filled from slot 21, id erntypeRulsCreateImg.
         */
        @NonNull
        public final ImageView ernTypeRulesCreateImage;
        /**
         * Filled from slot 28, id erntypeRulsUploadImg.
         */
        @NonNull
        public final ImageView ernTypeRulesUploadImage;
        @NonNull
        public final ImageView hashTagDescImage;
        @NonNull
        public final ImageView hashTagHeaderImage;
        /**
         * Filled from slot 24, id indicatorView.
         */
        @NonNull
        public final CustomShapePagerIndicator indicatorView;
        /**
         * Filled from slot 3. This is a different view from the slot-1 RelativeLayout that the
         * Impl keeps as rootLayout and that holds the app bar include.
         */
        @NonNull
        public final RelativeLayout mainLayout;
        /**
         * Filled from slot 46, id meghaErnImg.
         */
        @NonNull
        public final ImageView megaErnImage;
        @NonNull
        public final LinearLayout pendingOpenLayout;
        /**
         * Filled from slot 7, id rdmBtn.
         */
        @NonNull
        public final ImageView rdmButton;
        /**
         * Filled from slot 36, id recycleviewTrendingTags.
         */
        @NonNull
        public final RecyclerView trendingTagsRecyclerView;
        /**
         * Filled from slot 47, id signuBns.
         */
        @NonNull
        public final ImageView signUpBonusImage;
        /**
         * This is the layout root in slot 0. ActivityErmHomeScreenBindingImpl clears its tag.
         */
        @NonNull
        public final SwipeRefreshLayout refreshLayout;
        @NonNull
        public final LinearLayout trendingHashtagLayout;
        @NonNull
        public final ImageView uploadImage;
        @NonNull
        public final LinearLayout uploadImageLayout;
        /**
         * Filled from slot 23, id viewpager.
         */
        @NonNull
        public final LoopingViewPager viewPager;
        /**
         * Filled from slot 13, id vipBnsLayout.
         */
        @NonNull
        public final LinearLayout vipBonusLayout;
        /**
         * Filled from slot 15, id vipPendingAppr.
         */
        @NonNull
        public final ImageView vipPendingApprovalImage;

    /**
     * Arguments are matched only by position against the casts in ActivityErmHomeScreenBindingImpl. Swapping two
     * parameters of the same type silently puts the wrong view in a field. Swapping two of
     * different types throws ClassCastException at the cast.
     */
    public ActivityErmHomeScreenBinding(Object bindingComponent, View root, int localFieldCount, @NonNull ImageView adOverlayImage, @NonNull AppBarErmHomeBinding appBar, @NonNull RelativeLayout adLayout, @NonNull LinearLayout adViewContainer, @NonNull LinearLayout balanceLayout, @NonNull NestedScrollView belowLayout, @NonNull LinearLayout checkClickStatusLayout, @NonNull LinearLayout container, @NonNull ImageView createImage, @NonNull ImageView createImageIcon, @NonNull LinearLayout createImageLayout, @NonNull ImageView dmHistoryImage, @NonNull ImageView dmImage, @NonNull TextView ernAvailCountText, @NonNull LinearLayout ernAvailLayout, @NonNull ImageView ernAvailVideoImage, @NonNull TextView ernBalanceText, @NonNull ImageView ernDescImage, @NonNull ImageView ernDmButton, @NonNull ImageView ernLastVideoImage, @NonNull LinearLayout ernLastVideoLayout, @NonNull TextView ernLastVideoText, @NonNull LinearLayout ernLayout, @NonNull ImageView ernTypeRulesCreateImage, @NonNull ImageView ernTypeRulesUploadImage, @NonNull ExpansionLayout expansionTrendingLayout, @NonNull ImageView hashTagDescImage, @NonNull ExpansionHeader hashTagExpanseHeader, @NonNull ImageView hashTagHeaderImage, @NonNull CustomShapePagerIndicator indicatorView, @NonNull RelativeLayout mainLayout, @NonNull ImageView megaErnImage, @NonNull LinearLayout pendingOpenLayout, @NonNull ImageView pendingOpenTsk, @NonNull ImageView rdmButton, @NonNull RecyclerView trendingTagsRecyclerView, @NonNull RelativeLayout scrollLayout, @NonNull ImageView signUpBonusImage, @NonNull SwipeRefreshLayout refreshLayout, @NonNull LinearLayout tagsLayout, @NonNull TextView textAd, @NonNull LinearLayout trendingHashtagLayout, @NonNull ImageView uploadImage, @NonNull ImageView uploadImageIcon, @NonNull LinearLayout uploadImageLayout, @NonNull ImageView vewtsk, @NonNull LoopingViewPager viewPager, @NonNull RelativeLayout viewpagerLayout, @NonNull LinearLayout vipBonusLayout, @NonNull ImageView vipPendingApprovalImage, @NonNull ImageView vipWithdrawLimit) {
        // ViewDataBinding receives only the component, root and local field count; the views reach
        // the fields through the assignments below.
        super(bindingComponent, root, localFieldCount);
        this.adOverlayImage = adOverlayImage;
        this.appBar = appBar;
        this.adViewContainer = adViewContainer;
        this.checkClickStatusLayout = checkClickStatusLayout;
        this.createImage = createImage;
        this.createImageLayout = createImageLayout;
        this.dmHistoryImage = dmHistoryImage;
        this.ernAvailCountText = ernAvailCountText;
        this.ernAvailVideoImage = ernAvailVideoImage;
        this.ernBalanceText = ernBalanceText;
        this.ernDescImage = ernDescImage;
        this.ernDmButton = ernDmButton;
        this.ernLastVideoImage = ernLastVideoImage;
        this.ernLastVideoLayout = ernLastVideoLayout;
        this.ernLastVideoText = ernLastVideoText;
        this.ernTypeRulesCreateImage = ernTypeRulesCreateImage;
        this.ernTypeRulesUploadImage = ernTypeRulesUploadImage;
        this.hashTagDescImage = hashTagDescImage;
        this.hashTagHeaderImage = hashTagHeaderImage;
        this.indicatorView = indicatorView;
        this.mainLayout = mainLayout;
        this.megaErnImage = megaErnImage;
        this.pendingOpenLayout = pendingOpenLayout;
        this.rdmButton = rdmButton;
        this.trendingTagsRecyclerView = trendingTagsRecyclerView;
        this.signUpBonusImage = signUpBonusImage;
        this.refreshLayout = refreshLayout;
        this.trendingHashtagLayout = trendingHashtagLayout;
        this.uploadImage = uploadImage;
        this.uploadImageLayout = uploadImageLayout;
        this.viewPager = viewPager;
        this.vipBonusLayout = vipBonusLayout;
        this.vipPendingApprovalImage = vipPendingApprovalImage;
        }

        public static final int LAYOUT_ID = 0;


}
