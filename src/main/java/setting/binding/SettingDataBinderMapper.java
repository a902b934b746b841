/*
 * Turns an inflated layout resource id into its binding object for fourteen layouts. getDataBinder
 * translates the resource id to a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the
 * root view's tag against the expected "layout/<name>_0" string and constructs the binding class
 * for that case. getLayoutId goes the other way, from a tag string to the resource id through
 * InnerLayoutIdLookup, and convertBrIdToString names variable ids through InnerBrLookup.
 * collectDependencies lists three further mappers.
 */
package setting.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ChangePlanBinding;
import app.binding.ChangePlanFragmentBindingImpl;
import app.binding.CigaretteFragmentBindingImpl;
import app.binding.ConfirmDialogBinding;
import app.binding.ControlSmokingBinding;
import app.binding.PersonInfoBinding;
import app.binding.PersonalInfoAndPlanBinding;
import app.binding.NordeVioBinding;
import app.binding.SettingActivityBinding;
import app.binding.SettingActivityLiteBinding;
import app.binding.SmokingInfoBinding;
import app.binding.TitleClickBinding;
import app.binding.WebViewActivityBinding;
import app.module.setting.databinding.SettingActivitySplashBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SettingDataBinderMapper extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as a layout not handled here.
   */
  private static final int LAYOUT_SETTINGACTIVITYCHANGEPLAN = 1;

  private static final int LAYOUT_SETTINGACTIVITYPERSONALINFOANDPLAN = 2;

  private static final int LAYOUT_SETTINGACTIVITYQUITSMOKING = 3;

  private static final int LAYOUT_SETTINGACTIVITYSETTING = 4;

  private static final int LAYOUT_SETTINGACTIVITYSETTINGNEW = 5;

  private static final int LAYOUT_SETTINGACTIVITYWEBVIEW = 6;

  private static final int LAYOUT_SETTINGACTIVITYWELCOME = 7;

  private static final int LAYOUT_SETTINGFRAGMENTCHANGEPLAN = 8;

  private static final int LAYOUT_SETTINGFRAGMENTCIGARETTE = 9;

  private static final int LAYOUT_SETTINGFRAGMENTCONTROLSMOKING = 10;

  private static final int LAYOUT_SETTINGFRAGMENTPERSONINFO = 11;

  private static final int LAYOUT_SETTINGFRAGMENTSMOKINGINFO = 12;

  private static final int LAYOUT_SETTINGTITLEBAR = 13;

  private static final int LAYOUT_SETTINGACTIVITYSPLASH = 14;

  /**
   * Keys are com.jallenia.mylibrar.R layout ids and values are the local ids above. A new layout
   * needs an entry here, a constant, a case in getDataBinder and a tag in InnerLayoutIdLookup.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Fourteen entries are added although the array is sized for 13; SparseIntArray grows as
    // needed, so the capacity is only a starting size.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.mylibrar.R.layout.setting_activity_change_plan, LAYOUT_SETTINGACTIVITYCHANGEPLAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.mylibrar.R.layout.setting_activity_personal_info_and_plan, LAYOUT_SETTINGACTIVITYPERSONALINFOANDPLAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.mylibrar.R.layout.setting_activity_quit_smoking, LAYOUT_SETTINGACTIVITYQUITSMOKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.mylibrar.R.layout.setting_activity_setting, LAYOUT_SETTINGACTIVITYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.mylibrar.R.layout.setting_activity_setting_new, LAYOUT_SETTINGACTIVITYSETTINGNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.mylibrar.R.layout.setting_activity_web_view, LAYOUT_SETTINGACTIVITYWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.mylibrar.R.layout.setting_activity_welcome, LAYOUT_SETTINGACTIVITYWELCOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.mylibrar.R.layout.setting_fragment_change_plan, LAYOUT_SETTINGFRAGMENTCHANGEPLAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.mylibrar.R.layout.setting_fragment_cigarette, LAYOUT_SETTINGFRAGMENTCIGARETTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.mylibrar.R.layout.setting_fragment_control_smoking, LAYOUT_SETTINGFRAGMENTCONTROLSMOKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.mylibrar.R.layout.setting_fragment_person_info, LAYOUT_SETTINGFRAGMENTPERSONINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.mylibrar.R.layout.setting_fragment_smoking_info, LAYOUT_SETTINGFRAGMENTSMOKINGINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.mylibrar.R.layout.setting_title_bar, LAYOUT_SETTINGTITLEBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.mylibrar.R.layout.setting_activity_splash, LAYOUT_SETTINGACTIVITYSPLASH);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a fresh list with three new mapper instances on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.common.binding.CommonDataBinderMapper());
    result.add(new selsato.databinding.AppDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: the id of setting_title_bar maps to 13, so a view tagged
    // "layout/setting_title_bar_0" yields a TitleClickBinding; a layout not in the table maps to 0
    // and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any value above 0 is one of the fourteen constants, each with a case below.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with an untagged root is an error rather than a null result, since the tag
      // is what confirms the view belongs to that layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Class names do not follow layout names: setting_activity_quit_smoking builds
      // NordeVioBinding and setting_activity_welcome builds ConfirmDialogBinding, so read each
      // case rather than inferring the class.
      switch(localizedLayoutId) {
        case  LAYOUT_SETTINGACTIVITYCHANGEPLAN: {
          // Only the _0 variant of each tag is accepted; any other tag on a known layout throws
          // IllegalArgumentException naming the layout and the tag received.
          if("layout/setting_activity_change_plan_0".equals(tag)) {
            return new ChangePlanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_activity_change_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGACTIVITYPERSONALINFOANDPLAN: {
          if("layout/setting_activity_personal_info_and_plan_0".equals(tag)) {
            return new PersonalInfoAndPlanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_activity_personal_info_and_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGACTIVITYQUITSMOKING: {
          if("layout/setting_activity_quit_smoking_0".equals(tag)) {
            return new NordeVioBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_activity_quit_smoking is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGACTIVITYSETTING: {
          if("layout/setting_activity_setting_0".equals(tag)) {
            // setting_activity_setting gets the lite binding, while setting_activity_setting_new
            // gets the full SettingActivityBinding.
            return new SettingActivityLiteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGACTIVITYSETTINGNEW: {
          if("layout/setting_activity_setting_new_0".equals(tag)) {
            return new SettingActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_activity_setting_new is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGACTIVITYWEBVIEW: {
          if("layout/setting_activity_web_view_0".equals(tag)) {
            return new WebViewActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGACTIVITYWELCOME: {
          if("layout/setting_activity_welcome_0".equals(tag)) {
            return new ConfirmDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGFRAGMENTCHANGEPLAN: {
          if("layout/setting_fragment_change_plan_0".equals(tag)) {
            return new ChangePlanFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_fragment_change_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGFRAGMENTCIGARETTE: {
          if("layout/setting_fragment_cigarette_0".equals(tag)) {
            return new CigaretteFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_fragment_cigarette is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGFRAGMENTCONTROLSMOKING: {
          if("layout/setting_fragment_control_smoking_0".equals(tag)) {
            return new ControlSmokingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_fragment_control_smoking is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGFRAGMENTPERSONINFO: {
          if("layout/setting_fragment_person_info_0".equals(tag)) {
            return new PersonInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_fragment_person_info is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGFRAGMENTSMOKINGINFO: {
          if("layout/setting_fragment_smoking_info_0".equals(tag)) {
            return new SmokingInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_fragment_smoking_info is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGTITLEBAR: {
          if("layout/setting_title_bar_0".equals(tag)) {
            // setting_title_bar is also listed as an include by PersonalInfoAndPlanBinding and
            // SettingActivityBinding, which cast their title-bar slot to PageHeaderBindingBase.
            return new TitleClickBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGACTIVITYSPLASH: {
          if("layout/setting_activity_splash_0".equals(tag)) {
            return new SettingActivitySplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_activity_splash is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every known case
    // either returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same value SparseIntArray uses for a missing layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a tag it lacks, so the null check keeps the unboxing from
    // throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked and a missing tag throws; every path
    // that does not throw returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id with no entry, as SparseArray.get does.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Id-to-name table for bindable variables; ids outside 0 to 2 have no name.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is the library's name for a change to all properties, the same fieldId 0 the
      // bindings' change handlers test.
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "vm");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Each key must equal the tag checked in the matching getDataBinder case, or getLayoutId and
     * getDataBinder will disagree about a layout.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/setting_activity_change_plan_0", com.jallenia.mylibrar.R.layout.setting_activity_change_plan);
      sKeys.put("layout/setting_activity_personal_info_and_plan_0", com.jallenia.mylibrar.R.layout.setting_activity_personal_info_and_plan);
      sKeys.put("layout/setting_activity_quit_smoking_0", com.jallenia.mylibrar.R.layout.setting_activity_quit_smoking);
      sKeys.put("layout/setting_activity_setting_0", com.jallenia.mylibrar.R.layout.setting_activity_setting);
      sKeys.put("layout/setting_activity_setting_new_0", com.jallenia.mylibrar.R.layout.setting_activity_setting_new);
      sKeys.put("layout/setting_activity_web_view_0", com.jallenia.mylibrar.R.layout.setting_activity_web_view);
      sKeys.put("layout/setting_activity_welcome_0", com.jallenia.mylibrar.R.layout.setting_activity_welcome);
      sKeys.put("layout/setting_fragment_change_plan_0", com.jallenia.mylibrar.R.layout.setting_fragment_change_plan);
      sKeys.put("layout/setting_fragment_cigarette_0", com.jallenia.mylibrar.R.layout.setting_fragment_cigarette);
      sKeys.put("layout/setting_fragment_control_smoking_0", com.jallenia.mylibrar.R.layout.setting_fragment_control_smoking);
      sKeys.put("layout/setting_fragment_person_info_0", com.jallenia.mylibrar.R.layout.setting_fragment_person_info);
      sKeys.put("layout/setting_fragment_smoking_info_0", com.jallenia.mylibrar.R.layout.setting_fragment_smoking_info);
      sKeys.put("layout/setting_title_bar_0", com.jallenia.mylibrar.R.layout.setting_title_bar);
      sKeys.put("layout/setting_activity_splash_0", com.jallenia.mylibrar.R.layout.setting_activity_splash);
    }
  }
}
