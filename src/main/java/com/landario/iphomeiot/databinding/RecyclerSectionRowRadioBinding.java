/*
 * Abstract binding for a row that pairs a radio button with a text view, exposed as btnSelect and
 * tvRow. inflate creates a new row from recycler_section_row_radio through
 * ViewDataBinding.inflateInternal, and bind attaches to an existing root from that layout.
 * Overloads without a component forward DataBindingUtil.getDefaultComponent() to their deprecated
 * siblings. The subclass hands in both views once through the protected constructor.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.iphomeiot.R;

/**
 * Row with a radio button.
 */
public abstract class RecyclerSectionRowRadioBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton btnSelect;

  @NonNull
  public final CmxTextView tvRow;

  /**
   * The radio button comes first, then the text view; the subclass passes slots 1 and 2 in that
   * order.
   */
  protected RecyclerSectionRowRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRadioButton btnSelect, CmxTextView tvRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelect = btnSelect;
    this.tvRow = tvRow;
  }

  @NonNull
  public static RecyclerSectionRowRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerSectionRowRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerSectionRowRadioBinding>inflateInternal(inflater, R.layout.recycler_section_row_radio, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerSectionRowRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerSectionRowRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent for layout params, so the caller attaches
    // binding.getRoot() itself.
    return ViewDataBinding.<RecyclerSectionRowRadioBinding>inflateInternal(inflater, R.layout.recycler_section_row_radio, null, false, component);
  }

  @NonNull
  public static RecyclerSectionRowRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerSectionRowRadioBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a recycler_section_row_radio row for this cast to hold.
    return (RecyclerSectionRowRadioBinding)bind(component, view, R.layout.recycler_section_row_radio);
  }
}
