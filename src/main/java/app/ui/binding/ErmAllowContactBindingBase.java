package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Views of activity_allow_contact_screen, handed in by position by ErmAllowContactBinding. */
public abstract class ErmAllowContactBindingBase extends ViewDataBinding {
    public final AppBarErmAllowContactBinding appBar;

    public ErmAllowContactBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView imageOverlayadview,
                                      AppBarErmAllowContactBinding appBar, RelativeLayout adLAyout, LinearLayout adViewLayout,
                                      TextView allowContactText, LinearLayout bannerContainer, ImageView descriptionImage,
                                      ProgressBar pb, ScrollView scrollView, TextView skipContactText, LinearLayout skipLayout,
                                      TextView textAd) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
    }
}
