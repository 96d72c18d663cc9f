/*
 * Abstract base for the allow-contact screen's binding. ActivityAllowContactScreenBindingImpl
 * passes every view in by position, but only the included app bar's binding is kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Views of activity_allow_contact_screen, handed in by position by ActivityAllowContactScreenBindingImpl. */
public abstract class ActivityAllowContactScreenBinding extends ViewDataBinding {
    public final AppBarErmAlowcontcBinding appBar;

    /**
     * The unstored parameters still fix the argument order that the subclass's casts must follow.
     */
    public ActivityAllowContactScreenBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageOverlayadview,
                                      AppBarErmAlowcontcBinding appBar, RelativeLayout adLAyout, LinearLayout adViewLayout,
                                      TextView allowContactText, LinearLayout bannerContainer, ImageView descriptionImage,
                                      ProgressBar pb, ScrollView scrollView, TextView skipContactText, LinearLayout skipLayout,
                                      TextView textAd) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
    }
}
