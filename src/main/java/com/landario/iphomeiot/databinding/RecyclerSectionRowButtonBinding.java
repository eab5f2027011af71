/*
 * Abstract binding for a row whose root LinearLayout holds an editable text field, exposed as
 * etRow and llRow. New rows come from recycler_section_row_button through
 * ViewDataBinding.inflateInternal, and bind wraps existing roots. The overloads that take no
 * component forward DataBindingUtil.getDefaultComponent() to their deprecated counterparts. Both
 * fields are set once by the subclass constructor.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxEditText;
import com.landario.iphomeiot.R;

/**
 * Device row with an editable name.
 */
public abstract class RecyclerSectionRowButtonBinding extends ViewDataBinding {
  @NonNull
  public final CmxEditText etRow;

  @NonNull
  public final LinearLayout llRow;

  /**
   * Takes the edit text before the root layout; the subclass supplies slot 1 and then slot 0, in
   * that order.
   */
  protected RecyclerSectionRowButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CmxEditText etRow, LinearLayout llRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRow = etRow;
    this.llRow = llRow;
  }

  @NonNull
  public static RecyclerSectionRowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerSectionRowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerSectionRowButtonBinding>inflateInternal(inflater, R.layout.recycler_section_row_button, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerSectionRowButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerSectionRowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and returns the row unattached, so the caller adds binding.getRoot()
    // where needed.
    return ViewDataBinding.<RecyclerSectionRowButtonBinding>inflateInternal(inflater, R.layout.recycler_section_row_button, null, false, component);
  }

  @NonNull
  public static RecyclerSectionRowButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerSectionRowButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a recycler_section_row_button row for the cast to hold.
    return (RecyclerSectionRowButtonBinding)bind(component, view, R.layout.recycler_section_row_button);
  }
}
