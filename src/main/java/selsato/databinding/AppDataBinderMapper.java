/*
 * Data binding mapper that registers no layouts of its own: both the tag-required table and the
 * tag-to-layout map are empty. getLayoutId therefore returns 0 for any tag, and both getDataBinder
 * overloads return null, since the tag check never finds a positive entry. collectDependencies
 * returns two other mappers, and convertBrIdToString resolves only id 0.
 */
package selsato.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
   /**
    * SparseIntArray.get returns 0 for a missing key, so with no entries the positive checks in
    * getDataBinder are never true.
    */
   public static final SparseIntArray tagRequiredLayouts;

   static
   {
      tagRequiredLayouts = new SparseIntArray(0);
   }
   
   public static class BrKeys {
      public static final SparseArray<String> brNames = new SparseArray<String>(1);

      static {
         // Id 0 maps to "_all"; any other id gives null from SparseArray.get.
         brNames.put(0, "_all");
      }
   }
   
   public static class LayoutIds {
      public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
   }


   @Override
   public String convertBrIdToString(int id) {
      return BrKeys.brNames.get(id);
   } 

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
         int layoutId) {

      if(tagRequiredLayouts.get(layoutId) > 0 && view.getTag() == null) {
         throw new RuntimeException("view must have a tag");
      }
      return null;
   }

   @Override
   public int getLayoutId(String tag) {
      if(tag == null) {
         return 0;
      }

      // An unknown tag also yields 0, the same result as a null tag.
      Integer tmpVal = LayoutIds.layoutIds.get(tag);
      return tmpVal == null ? 0 : tmpVal;
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
         int layoutId) {
      // A null or empty array returns null before index 0 is read, so there is no out-of-bounds
      // access.
      if (views == null || views.length == 0) {
         return null;
      }

      if(tagRequiredLayouts.get(layoutId) > 0 && views[0].getTag() == null) {
         throw new RuntimeException("view must have a tag");
      }
      return null;
   }

   @Override
   public List<DataBinderMapper> collectDependencies() {
      // Capacity 2 matches the two mappers added below.
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
      result.add(new DataBinderMapperImpl());
      result.add(new app.common.binding.CommonDataBinderMapper());
      return result;
   }
}
