/*
 * Resolves layout resource ids to data-binding classes for this module. getDataBinder looks the
 * resource id up in layoutIds to get a local constant, checks that the root view's tag names the
 * same layout, and constructs the matching binding class. getLayoutId does the reverse lookup from
 * tag to resource id, and convertBrIdToString turns binding variable ids into names. Ids that miss
 * layoutIds return null here, leaving the lookup to the mappers returned by collectDependencies.
 */
package app.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenia.main.R;

import app.main.binding.DataLineChartBindingImpl;
import app.main.binding.DataPresentationBindingImpl;
import app.main.binding.HomeBindingImpl;
import app.main.binding.SelsaToHomeBindingImpl;
import app.main.binding.SmokeStatisticBindingImpl;
import app.main.binding.ToolbarBindingImpl;

import com.app.main.databinding.ShareBindingImpl;
import com.app.main.databinding.SmokingRecordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's eight layouts to binding classes. Any other layout returns null and is left to
 * the mappers from collectDependencies.
 */
public class MainDataBinderMapper extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout it does not handle; each constant must stay unique and
   * positive.
   */
  private static final int LAYOUT_MAINACTIVITYMAIN = 1;

  private static final int LAYOUT_MAINACTIVITYPRESENTATION = 2;

  private static final int LAYOUT_MAINACTIVITYSTATISTIC = 3;

  private static final int LAYOUT_MAINFRAGMENTBROKENLINE = 4;

  private static final int LAYOUT_MAINFRAGMENTPLANLIST = 5;

  private static final int LAYOUT_MAINVIEWTITLEBAR = 6;

  private static final int LAYOUT_MAINACTIVITYSHARE = 7;

  private static final int LAYOUT_MAINACTIVITYSMOKINGRECORD = 8;

  /**
   * The capacity of 6 is only a starting size; the array grows to hold all eight entries. Keys are
   * resource ids and values are the local constants above.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(6);

  static {
    layoutIds.put(R.layout.main_activity_main, LAYOUT_MAINACTIVITYMAIN);
    layoutIds.put(R.layout.main_activity_presentation, LAYOUT_MAINACTIVITYPRESENTATION);
    layoutIds.put(R.layout.main_activity_statistic, LAYOUT_MAINACTIVITYSTATISTIC);
    layoutIds.put(R.layout.main_fragment_broken_line, LAYOUT_MAINFRAGMENTBROKENLINE);
    layoutIds.put(R.layout.main_fragment_plan_list, LAYOUT_MAINFRAGMENTPLANLIST);
    layoutIds.put(R.layout.main_view_titlebar, LAYOUT_MAINVIEWTITLEBAR);
    layoutIds.put(R.layout.main_activity_share, LAYOUT_MAINACTIVITYSHARE);
    layoutIds.put(R.layout.main_activity_smoking_record, LAYOUT_MAINACTIVITYSMOKINGRECORD);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Supplies three further mappers for layouts and binding ids not listed here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.common.binding.CommonDataBinderMapper());
    result.add(new selsato.databinding.AppDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout whose root view has no tag fails with RuntimeException instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.main_fragment_broken_line maps to 4, so the tag must equal
      // layout/main_fragment_broken_line_0 and a DataLineChartBindingImpl is returned; any other
      // tag throws IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_MAINACTIVITYMAIN: {
          if("layout/main_activity_main_0".equals(tag)) {
            return new HomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYPRESENTATION: {
          if("layout/main_activity_presentation_0".equals(tag)) {
            return new DataPresentationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_presentation is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYSTATISTIC: {
          if("layout/main_activity_statistic_0".equals(tag)) {
            return new SmokeStatisticBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_statistic is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTBROKENLINE: {
          if("layout/main_fragment_broken_line_0".equals(tag)) {
            return new DataLineChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_broken_line is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTPLANLIST: {
          if("layout/main_fragment_plan_list_0".equals(tag)) {
            return new SelsaToHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_plan_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINVIEWTITLEBAR: {
          if("layout/main_view_titlebar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_view_titlebar is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYSHARE: {
          if("layout/main_activity_share_0".equals(tag)) {
            return new ShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_share is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYSMOKINGRECORD: {
          if("layout/main_activity_smoking_record_0".equals(tag)) {
            return new SmokingRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_smoking_record is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from layoutIds, since every local constant has a case that
    // returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for a tag not in LayoutIdMap.
    if (tag == null) {
      return 0;
    }
    // The map returns null for unknown tags, so the check keeps unboxing from throwing
    // NullPointerException.
    Integer tmpVal = LayoutIdMap.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing tag on a mapped layout still throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases in the switch, this overload returns null for every layout, including this
      // module's own after the tag check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not listed in BrIdMap.
    return BrIdMap.brNames.get(localId);
  }

  public static class BrIdMap {
    /**
     * Binding variable ids mapped to names; id 0 is the _all entry.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(4);

    static {
      brNames.put(1, "MainActivity");
      brNames.put(2, "PresentationPageActivity");
      brNames.put(3, "SmokeStatisticActivity");
      brNames.put(0, "_all");
    }
  }

  public static class LayoutIdMap {
    /**
     * Inverse of layoutIds, keyed by root view tag; the tags here and in getDataBinder must match
     * exactly, and both maps must list the same eight layouts.
     */
    public static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(6);

    static {
      layoutIdMap.put("layout/main_activity_main_0", R.layout.main_activity_main);
      layoutIdMap.put("layout/main_activity_presentation_0", R.layout.main_activity_presentation);
      layoutIdMap.put("layout/main_activity_statistic_0", R.layout.main_activity_statistic);
      layoutIdMap.put("layout/main_fragment_broken_line_0", R.layout.main_fragment_broken_line);
      layoutIdMap.put("layout/main_fragment_plan_list_0", R.layout.main_fragment_plan_list);
      layoutIdMap.put("layout/main_view_titlebar_0", R.layout.main_view_titlebar);
      layoutIdMap.put("layout/main_activity_share_0", R.layout.main_activity_share);
      layoutIdMap.put("layout/main_activity_smoking_record_0", R.layout.main_activity_smoking_record);
    }
  }
}
