/*
 * Typed handle to the activity_edit_device layout, which holds a recycler view and an included
 * no-background toolbar. Here the toolbar's binding is a public field, so callers reach its views
 * through includeToolbar. The inflate overloads inflate the layout and bind wraps an existing
 * view; both rely on the data binding library to build the concrete subclass and pass in these two
 * objects.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.recyclerview.CmxRecyclerView;
import com.landario.iphomeiot.R;

public abstract class ActivityEditDeviceBinding extends ViewDataBinding {

  @NonNull
  public final CmxToolbarNoBgBinding includeToolbar;

  @NonNull
  public final CmxRecyclerView recyclerView;

  protected ActivityEditDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CmxToolbarNoBgBinding includeToolbar, CmxRecyclerView recyclerView) {
    // Both values are stored once in final fields; includeToolbar holds the nested binding, not a
    // view.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityEditDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates; attachToRoot decides whether the tree joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated form with an explicit component; the layout id selects activity_edit_device.
    return ViewDataBinding.<ActivityEditDeviceBinding>inflateInternal(inflater, R.layout.activity_edit_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached tree.
    return ViewDataBinding.<ActivityEditDeviceBinding>inflateInternal(inflater, R.layout.activity_edit_device, null, false, component);
  }

  public static ActivityEditDeviceBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_edit_device.
    return (ActivityEditDeviceBinding)bind(component, view, R.layout.activity_edit_device);
  }
}
