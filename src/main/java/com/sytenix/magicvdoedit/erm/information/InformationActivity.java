/*
 * Shows a single information image in a screen whose app bar has rounded bottom corners, with a
 * banner ad underneath. geViewBinding inflates and stores the binding, styles the app bar and
 * creates the AdManager. observeViewModel must run after it, because getBd throws until the
 * binding is set and showHideG skips the banner while admobObjE is null. The image source comes
 * from intent extras: a non-empty "ivInfoUrl" wins, then a non-zero "ivInfoDra" resource id, and
 * otherwise the no-data layout is shown.
 */
package com.sytenix.magicvdoedit.erm.information;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.sytenix.magicvdoedit.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.core.util.listener.AdCloseEvent;
import app.ui.binding.ActivityInformationBinding;
import app.core.common.extensions.ViewExtensions;
import app.ads.nativeview.AdManager;
import app.core.common.utils.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class InformationActivity extends Hilt_InformationActivity {
    /**
     * Assigned only through setBd in geViewBinding. Read it through getBd, which fails fast while
     * it is still null.
     */
    public ActivityInformationBinding bd;
    private AdManager admobObjE;
    private AdView mAdView;
    private int appFailed;
    /**
     * The same object as this, kept so code inside anonymous classes and the helpers can refer to
     * the activity directly.
     */
    private final InformationActivity activity = this;

    @Override
    public View geViewBinding() {
        LayoutInflater layoutInflater = getLayoutInflater();
        // The binding is stored before any getBd call below, since getBd throws while bd is unset.
        ActivityInformationBinding inflate = ActivityInformationBinding.inflate(layoutInflater);
        setBd(inflate);
        // The app bar is looked up inside the included toolbar layout rather than on the binding
        // itself.
        AppBarLayout appBarLayout = (AppBarLayout) getBd().toolbarLayout.findViewById(R.id.appbarLayout);
        // The theme's colorPrimary is used as the tint, so the rounded shape follows the current
        // theme.
        int colorPrimary = AppUtils.getAttrColor(this, android.R.attr.colorPrimary);
        ShapeAppearanceModel.Builder builder = ShapeAppearanceModel.builder();
        // Rounded bottom corners for the app bar background
        builder.setBottomLeftCorner(CornerFamily.ROUNDED, 80.0F);
        builder.setBottomRightCorner(CornerFamily.ROUNDED, 80.0F);
        ShapeAppearanceModel shapeModel = builder.build();
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(shapeModel);
        materialShapeDrawable.setTint(colorPrimary);
        // FILL paints the whole rounded shape, so the 80-unit bottom corners show as solid curves.
        materialShapeDrawable.setPaintStyle(Paint.Style.FILL);
        // Replaces whatever background the app bar had.
        appBarLayout.setBackground(materialShapeDrawable);
        // admobObjE is created only here. If observeViewModel ran before this,
        // showHideG would skip the banner because the field would still
        // be null.
        this.admobObjE = new AdManager();
        View root = getBd().getRoot();
        return root;
    }

    @Override
    public void observeViewModel() {
        ((ImageView) getBd().toolbarLayout.findViewById(R.id.close)).setOnClickListener(view -> InformationActivity.this.finish());
        showHideG();
        // Checked before the drawable extra. For example, with ivInfoUrl "a" and ivInfoDra 5 the
        // URL branch runs and the resource is ignored.
        if (getIntent().getStringExtra("ivInfoUrl").length() > 0) {
            LinearLayoutCompat linearLayoutCompat = getBd().includeNoDataLayout.llNodata;
            ViewExtensions.hide(linearLayoutCompat);
            ImageView imageView = getBd().ivInformation;
            ViewExtensions.show(imageView);
            AppUtils.loadImageUrl(getBd().ivInformation, getIntent().getStringExtra("ivInfoUrl"));
        } else if (getIntent().getIntExtra("ivInfoDra", 0) != 0) {
            try {
                LinearLayoutCompat linearLayoutCompat = getBd().includeNoDataLayout.llNodata;
                ViewExtensions.hide(linearLayoutCompat);
                ImageView imageView = getBd().ivInformation;
                ViewExtensions.show(imageView);
                AppUtils.loadImageRes(getBd().ivInformation, getIntent().getIntExtra("ivInfoDra", 0));
                // SRC_IN keeps only the image's alpha and fills every visible pixel with
                // bColorPrimaryLight, so the resource shows as a single-colour shape.
                getBd().ivInformation.setColorFilter(AppUtils.getAttrColor(this.activity, R.attr.bColorPrimaryLight), PorterDuff.Mode.SRC_IN);
            } catch (Exception e) {
                LinearLayoutCompat linearLayoutCompat = getBd().includeNoDataLayout.llNodata;
                ViewExtensions.show(linearLayoutCompat);
                ImageView imageView = getBd().ivInformation;
                ViewExtensions.hide(imageView);
                AppUtils.loadImageUrl(getBd().ivInformation, "");
            }
        } else {
            LinearLayoutCompat linearLayoutCompat = getBd().includeNoDataLayout.llNodata;
            ViewExtensions.show(linearLayoutCompat);
            ImageView imageView = getBd().ivInformation;
            ViewExtensions.hide(imageView);
            AppUtils.loadImageUrl(getBd().ivInformation, "");
        }
    }

    /**
     * Loads the banner only when geViewBinding has already created admobObjE. The banner id stays
     * null unless the app came from an installer in the list and a "banner" value is stored.
     */
    public final void showHideG() {
        if (this.admobObjE != null) {
            // The close callback is empty, so closing the ad triggers nothing on this screen.
            AdCloseEvent adCloseEvent = new AdCloseEvent() {
                @Override
                public void setAdmobCloseEvent() {
                }
            };
            // Reads the "EASYMONEY" preferences file, private to this app, where a banner id may
            // be stored under "banner".
            SharedPreferences prefs = this.activity.getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE);
            prefs.edit();
            List installers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
            // The platform returns null here when the installer is unknown, and the null check
            // below handles that case.
            String installer = this.activity.getPackageManager().getInstallerPackageName(this.activity.getPackageName());
            String bk = null;
            // The stored banner id is only used for installs from the Play Store
            if (installer != null && installers.contains(installer) && prefs.getString("banner", null) != null) {
                bk = prefs.getString("banner", null);
            }
            LinearLayout linearLayout = getBd().adView;
            // Passes the ad container and the placeholder view together, along with bk, which is
            // null whenever the install-source or stored-id check failed.
            this.admobObjE.loadBanner(this.activity, adCloseEvent, bk, linearLayout, getBd().adPlaceholder);
        }
    }

    public final AdManager getAdmobObjE() {
        return this.admobObjE;
    }

    public final void setAdmobObjE(AdManager admobObjE) {
        this.admobObjE = admobObjE;
    }

    public final AdView getMAdView() {
        return this.mAdView;
    }

    public final void setMAdView(AdView mAdView) {
        this.mAdView = mAdView;
    }

    public final ActivityInformationBinding getBd() {
        // Copied to a local so the null check and the return see the same value.
        ActivityInformationBinding informationBind = this.bd;
        if (informationBind != null) {
            return informationBind;
        }
        // Reached only before setBd(). If the call returns, throw null raises a NullPointerException.
        Intrinsics.throwUninitializedPropertyAccessException("bd");
        throw null;
    }

    public final void setBd(ActivityInformationBinding informationBind) {
        this.bd = informationBind;
    }

    /**
     * Returns this activity itself.
     */
    public final InformationActivity getActivity() {
        return this.activity;
    }
}
