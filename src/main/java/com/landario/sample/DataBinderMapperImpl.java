/*
 * Maps layout resource ids to data binding classes for this module. A requested layout id is first
 * turned into a small internal code. The root view's tag then picks the concrete binding, so the
 * portrait and landscape variants of activity_uc_call get different classes. Reverse lookups turn
 * a tag into a layout id and a property id into its name. collectDependencies names the mappers of
 * the other modules that handle their own layouts.
 */
package com.landario.sample;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landario.sample.databinding.ActivityUcCallBindingImpl;
import com.landario.sample.databinding.ActivityUcCallBindingLandImpl;
import com.landario.sample.databinding.ActivityUcPasswordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal codes start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 means
   * the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYUCCALL = 1;

  private static final int LAYOUT_ACTIVITYUCPASSWORD = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_uc_call, LAYOUT_ACTIVITYUCCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_uc_password, LAYOUT_ACTIVITYUCPASSWORD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout that is not in the table the result is 0, and the method returns null so
    // another mapper can handle it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the resource folder and the layout, for example
      // "layout-land/activity_uc_call_0" selects the landscape binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYUCCALL: {
          if ("layout/activity_uc_call_0".equals(tag)) {
            return new ActivityUcCallBindingImpl(component, view);
          }
          if ("layout-land/activity_uc_call_0".equals(tag)) {
            return new ActivityUcCallBindingLandImpl(component, view);
          }
          // A known layout whose tag matches no variant is an error rather than a null result.
          throw new IllegalArgumentException("The tag for activity_uc_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUCPASSWORD: {
          if ("layout/activity_uc_password_0".equals(tag)) {
            return new ActivityUcPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_uc_password is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For known layouts this only checks that the first view has a tag. No binding is built from a
    // view array, so every path that does not throw returns null.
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

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Both orientation tags map to the same resource; "layout-land/activity_uc_call_0" gives
    // R.layout.activity_uc_call. An unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of two matches the two mappers added: the base adapters library and
    // commonlibrary.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.landario.commonlibrary.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_uc_call_0", com.landario.sample.R.layout.activity_uc_call);
      sKeys.put("layout-land/activity_uc_call_0", com.landario.sample.R.layout.activity_uc_call);
      sKeys.put("layout/activity_uc_password_0", com.landario.sample.R.layout.activity_uc_password);
    }
  }
}
