/*
 * Abstract base that ActivityWeeklyOfersBindingImpl calls with the root and one view for each
 * layout id, in the parameter order declared here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Views of activity_weekly_ofers, handed in by position by ActivityWeeklyOfersBindingImpl. */
public abstract class ActivityWeeklyOfersBinding extends ViewDataBinding {
    /**
     * The subclass passes the views in this exact order, which is not their slot order. Adding or
     * reordering a parameter means changing the casts in ActivityWeeklyOfersBindingImpl in step.
     */
    public ActivityWeeklyOfersBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageOverlayadview,
                                  RelativeLayout adLAyout, LinearLayout adView, ImageView ivDiamondWillBe, ImageView ivErnCash,
                                  ImageView ivGroupOne, ImageView ivGroupTwo, ImageView ivHelloUserCounter,
                                  ImageView ivInviteFriend, ImageView ivInviteNow, ImageView ivWeeklyOffer, TextView textAd,
                                  RelativeLayout weklOffer, RelativeLayout weklOfferHLaout) {
        super(bindingComponent, root, localFieldCount);
    }
}
