/*
 * Abstract binding for a row that pairs a checkbox with a text view, both exposed as final fields.
 * inflate builds a new row from recycler_section_row_check through
 * ViewDataBinding.inflateInternal, and bind wraps a root view that already came from that layout.
 * Each overload without a component argument supplies DataBindingUtil.getDefaultComponent() and
 * defers to the deprecated form. The subclass passes in the two views once, and only that subclass
 * keeps the root layout.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.iphomeiot.R;

/**
 * Row with a checkbox.
 */
public abstract class RecyclerSectionRowCheckBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox check;

  @NonNull
  public final CmxTextView tvRow;

  protected RecyclerSectionRowCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox check, CmxTextView tvRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.tvRow = tvRow;
  }

  @NonNull
  public static RecyclerSectionRowCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerSectionRowCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used for layout params, and the row is added to it only when attachToRoot is true.
    return ViewDataBinding.<RecyclerSectionRowCheckBinding>inflateInternal(inflater, R.layout.recycler_section_row_check, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerSectionRowCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerSectionRowCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerSectionRowCheckBinding>inflateInternal(inflater, R.layout.recycler_section_row_check, null, false, component);
  }

  @NonNull
  public static RecyclerSectionRowCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerSectionRowCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of a recycler_section_row_check row.
    return (RecyclerSectionRowCheckBinding)bind(component, view, R.layout.recycler_section_row_check);
  }
}
