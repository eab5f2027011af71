/*
 * Abstract binding for a sectioned-list row that holds a text view and three buttons inside a
 * LinearLayout, all exposed as final public fields. Callers either inflate a fresh row from
 * recycler_section_row through ViewDataBinding.inflateInternal or bind an existing root view. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * ones. The Impl subclass finds the views and hands them in through the protected constructor,
 * after which the references never change.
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

import com.landario.custom.appcompat.widget.CmxButton;
import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.iphomeiot.R;

/**
 * CCTV list row with its door open buttons.
 */
public abstract class RecyclerSectionRowBinding extends ViewDataBinding {
  @NonNull
  public final CmxButton btnOpenDoor;

  @NonNull
  public final CmxButton btnOpenDoor1;

  @NonNull
  public final CmxButton btnOpenDoor2;

  @NonNull
  public final LinearLayout llRow;

  @NonNull
  public final CmxTextView tvRow;

  /**
   * Views arrive in parameter order: the three buttons first, then llRow and tvRow. The three
   * CmxButton parameters share a type, so swapping two of them would still compile while wiring
   * the wrong buttons.
   */
  protected RecyclerSectionRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CmxButton btnOpenDoor, CmxButton btnOpenDoor1, CmxButton btnOpenDoor2, LinearLayout llRow,
      CmxTextView tvRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpenDoor = btnOpenDoor;
    this.btnOpenDoor1 = btnOpenDoor1;
    this.btnOpenDoor2 = btnOpenDoor2;
    this.llRow = llRow;
    this.tvRow = tvRow;
  }

  @NonNull
  public static RecyclerSectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerSectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the row is added to root at once; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<RecyclerSectionRowBinding>inflateInternal(inflater, R.layout.recycler_section_row, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerSectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerSectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerSectionRowBinding>inflateInternal(inflater, R.layout.recycler_section_row, null, false, component);
  }

  @NonNull
  public static RecyclerSectionRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerSectionRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecyclerSectionRowBinding)bind(component, view, R.layout.recycler_section_row);
  }
}
