package com.sytenix.magicvdoedit;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ActivityAllowContactScreenBindingImpl;
import app.ui.binding.ActivityErmHomeScreenBindingImpl;
import app.ui.binding.ActivityInformationBinding;
import app.ui.binding.ActivityMainDownloaderbdBinding;
import app.ui.binding.ActivitySplashMianBinding;
import app.ui.binding.ActivityUserPostBdBinding;
import app.ui.binding.ActivityWeeklyOfersBindingImpl;
import app.ui.binding.AppBarErmAlowcontcBinding;
import app.ui.binding.AppBarErmHomeBinding;
import app.ui.binding.AppBarWithProfileBinding;
import app.ui.binding.NodataLayoutBinding;
import app.ui.binding.PostChipsLayoutBdBindingImpl;

/**
 * Maps this module's layout resource ids to their generated binding classes. Each layout gets a
 * local id from 1 to 150 (only the layouts whose binding is in this build are listed). Each id is checked against the root view's tag before a binding is
 * built. Layouts this mapper does not know return null rather than throwing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1, not 0. SparseIntArray.get returns 0 for a missing key, so 0 must stay
   * free to mean "not one of ours". The ids must remain unique and dense, because they are both
   * the switch labels and the values stored in the lookup.
   */
  private static final int LAYOUT_ACTIVITYALLOWCONTACTSCREEN = 3;

  private static final int LAYOUT_ACTIVITYERMHOMESCREEN = 17;

  private static final int LAYOUT_ACTIVITYINFORMATION = 29;

  private static final int LAYOUT_ACTIVITYMAINDOWNLOADERBD = 32;

  private static final int LAYOUT_ACTIVITYSPLASHMIAN = 43;

  private static final int LAYOUT_ACTIVITYUSERPOSTBD = 48;

  private static final int LAYOUT_ACTIVITYWEEKLYOFERS = 52;

  private static final int LAYOUT_APPBARERMALOWCONTC = 57;

  private static final int LAYOUT_APPBARERMHOME = 58;

  private static final int LAYOUT_APPBARWITHPROFILE = 68;

  private static final int LAYOUT_NODATALAYOUT = 106;

  private static final int LAYOUT_POSTCHIPSLAYOUTBD = 107;

  /**
   * This table maps each R.layout value to the local id above. R.layout values are resource ids
   * rather than compile-time constants, so they cannot be switch labels directly. The switches
   * below dispatch on the local id instead. The capacity of 120 is only a size hint.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(120);

  static {
    // Each put() pairs one layout resource with one local id. A layout left out of this block is
    // treated as unknown, and getDataBinder returns null for it even if a case exists. Two layouts
    // must never share a local id, or the second would be built with the first one's binding
    // class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_allow_contact_screen, LAYOUT_ACTIVITYALLOWCONTACTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_erm_home_screen, LAYOUT_ACTIVITYERMHOMESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_information, LAYOUT_ACTIVITYINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_downloaderbd, LAYOUT_ACTIVITYMAINDOWNLOADERBD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_mian, LAYOUT_ACTIVITYSPLASHMIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_post_bd, LAYOUT_ACTIVITYUSERPOSTBD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weekly_ofers, LAYOUT_ACTIVITYWEEKLYOFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_erm_alowcontc, LAYOUT_APPBARERMALOWCONTC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_erm_home, LAYOUT_APPBARERMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_with_profile, LAYOUT_APPBARWITHPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nodata_layout, LAYOUT_NODATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_chips_layout_bd, LAYOUT_POSTCHIPSLAYOUTBD);
  }

  /**
   * Returns the mappers this one depends on, so that layouts from the data binding base adapters
   * library are also resolved. The list holds exactly one entry, so its capacity is 1.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single-root layout. A layout missing from the lookup gives 0 and
   * falls through to return null. A known layout whose root view has no tag throws
   * RuntimeException. A known layout whose tag does not match the expected string throws
   * IllegalArgumentException, and the message includes the tag that was received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get() returns 0 for any layoutId that was not registered in the static block. The check
    // below relies on that value.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read and null-checked once, before the switch. So any known layout, including
      // those handled by getBindingByTag, fails here with RuntimeException when the tag is
      // missing, rather than with the per-layout IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Ids 1 to 100 have their cases in this switch. A matching case either returns a binding or
      // throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALLOWCONTACTSCREEN: {
          if ("layout/activity_allow_contact_screen_0".equals(tag)) {
            return new ActivityAllowContactScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_allow_contact_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYERMHOMESCREEN: {
          if ("layout/activity_erm_home_screen_0".equals(tag)) {
            return new ActivityErmHomeScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_erm_home_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFORMATION: {
          if ("layout/activity_information_0".equals(tag)) {
            return new ActivityInformationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINDOWNLOADERBD: {
          if ("layout/activity_main_downloaderbd_0".equals(tag)) {
            return new ActivityMainDownloaderbdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_downloaderbd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHMIAN: {
          if ("layout/activity_splash_mian_0".equals(tag)) {
            return new ActivitySplashMianBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_mian is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPOSTBD: {
          if ("layout/activity_user_post_bd_0".equals(tag)) {
            return new ActivityUserPostBdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_post_bd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEEKLYOFERS: {
          if ("layout/activity_weekly_ofers_0".equals(tag)) {
            return new ActivityWeeklyOfersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weekly_ofers is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARERMALOWCONTC: {
          if ("layout/app_bar_erm_alowcontc_0".equals(tag)) {
            return new AppBarErmAlowcontcBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_erm_alowcontc is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARERMHOME: {
          if ("layout/app_bar_erm_home_0".equals(tag)) {
            // The class AppBarErmHomeBinding is paired with app_bar_erm_home by this case alone.
            return new AppBarErmHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_erm_home is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARWITHPROFILE: {
          if ("layout/app_bar_with_profile_0".equals(tag)) {
            return new AppBarWithProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_with_profile is invalid. Received: " + tag);
        }
      }
      // Layout ids 101 to 150 are resolved by getBindingByTag
      if ((localizedLayoutId - 1) / 50 == 2) {
        // Integer division sends ids 101 to 150 here. For example, 101 gives 100 / 50 = 2 and 150
        // gives 149 / 50 = 2, while 151 gives 150 / 50 = 3 and is skipped. Ids 1 to 100 give 0 or
        // 1, but those were already matched above.
        return getBindingByTag(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for layouts outside the lookup and for ids above 150. A null result tells the caller
    // that this mapper has no binding for the layout.
    return null;
  }

  /**
   * Multi-root overload. A null or empty array returns null. For a known layout, only the first
   * view's tag is checked, and a missing tag throws RuntimeException. Otherwise no binding is
   * built and the method returns null for every layout id, known or not.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The empty check must come before views[0] is read, or an empty array would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Resolves local ids 101 to 150 with the same tag rule as getDataBinder. This method does not
   * null-check the tag itself. A null tag fails equals() and throws IllegalArgumentException
   * ending in "Received: null". An id with no case here returns null.
   */
  public final ViewDataBinding getBindingByTag(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // A layout with an id from 101 to 150 must have its case here, or it will quietly resolve to
    // null.
    switch(localizedLayoutId) {
          case  LAYOUT_NODATALAYOUT: {
            if ("layout/nodata_layout_0".equals(tag)) {
              return new NodataLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for nodata_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_POSTCHIPSLAYOUTBD: {
            if ("layout/post_chips_layout_bd_0".equals(tag)) {
              // The layout post_chips_layout_bd is bound by PostChipsLayoutBdBindingImpl. This case is
              // the only place that pairs them.
              return new PostChipsLayoutBdBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for post_chips_layout_bd is invalid. Received: " + tag);
          }
    }
    // Reached for any id that has no case above.
    return null;
  }
}
