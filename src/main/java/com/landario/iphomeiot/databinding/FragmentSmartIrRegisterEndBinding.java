/*
 * Holds typed references to the views of layout fragment_smart_ir_register_end and provides static
 * factories that create or attach them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout ID. Every bind overload wraps a view already
 * inflated from that layout. The overloads that take no component just add
 * DataBindingUtil.getDefaultComponent(). FragmentSmartIrRegisterEndBindingImpl maps the views and
 * hands them to the protected constructor, which stores them in final fields.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxButton;
import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.iphomeiot.R;

public abstract class FragmentSmartIrRegisterEndBinding extends ViewDataBinding {
  @NonNull
  public final CmxButton btnEnd;

  /**
   * This is a nested binding for the included toolbar layout, not a View, so the toolbar's own
   * views are reached through it.
   */
  @NonNull
  public final CmxToolbarNoBgBinding includeToolbar;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final CmxTextView tvDesp1;

  @NonNull
  public final CmxTextView tvDesp2;

  @NonNull
  public final CmxTextView tvDesp3;

  @NonNull
  public final CmxTextView tvDesp4;

  /**
   * FragmentSmartIrRegisterEndBindingImpl passes 1 for _localFieldCount, which is the one observed
   * slot for includeToolbar; each view argument is stored in the field of the same name.
   */
  protected FragmentSmartIrRegisterEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CmxButton btnEnd, CmxToolbarNoBgBinding includeToolbar, AppCompatImageView ivImage,
      CmxTextView tvDesp1, CmxTextView tvDesp2, CmxTextView tvDesp3, CmxTextView tvDesp4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnd = btnEnd;
    this.includeToolbar = includeToolbar;
    this.ivImage = ivImage;
    this.tvDesp1 = tvDesp1;
    this.tvDesp2 = tvDesp2;
    this.tvDesp3 = tvDesp3;
    this.tvDesp4 = tvDesp4;
  }

  @NonNull
  public static FragmentSmartIrRegisterEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartIrRegisterEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated root view
    // and does not receive it as a child.
    return ViewDataBinding.<FragmentSmartIrRegisterEndBinding>inflateInternal(inflater, R.layout.fragment_smart_ir_register_end, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmartIrRegisterEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartIrRegisterEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root view comes back unattached and without layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentSmartIrRegisterEndBinding>inflateInternal(inflater, R.layout.fragment_smart_ir_register_end, null, false, component);
  }

  public static FragmentSmartIrRegisterEndBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmartIrRegisterEndBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view is expected to be the root of
    // fragment_smart_ir_register_end.
    return (FragmentSmartIrRegisterEndBinding)bind(component, view, R.layout.fragment_smart_ir_register_end);
  }
}
