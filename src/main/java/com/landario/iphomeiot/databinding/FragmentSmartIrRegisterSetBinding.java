/*
 * Holds typed references to the views of layout fragment_smart_ir_register_set and provides static
 * factories for them. Those views are a start button, the toolbar binding, two image views and
 * four text views. The inflate overloads end in ViewDataBinding.inflateInternal with that layout
 * ID, and the bind overloads wrap a view already inflated from it. The shorter forms only add
 * DataBindingUtil.getDefaultComponent(). FragmentSmartIrRegisterSetBindingImpl passes the mapped
 * views to the protected constructor.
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

public abstract class FragmentSmartIrRegisterSetBinding extends ViewDataBinding {
  @NonNull
  public final CmxButton btnStart;

  /**
   * This is a nested binding for the included toolbar layout; its views are reached through it,
   * not through this class.
   */
  @NonNull
  public final CmxToolbarNoBgBinding includeToolbar;

  @NonNull
  public final AppCompatImageView ivDesp1;

  @NonNull
  public final AppCompatImageView ivDesp2;

  @NonNull
  public final CmxTextView tvDesp1;

  @NonNull
  public final CmxTextView tvDesp2;

  @NonNull
  public final CmxTextView tvDesp3;

  @NonNull
  public final CmxTextView tvDesp4;

  /**
   * Eight views arrive in parameter order, not slot order. _localFieldCount is 1 from
   * FragmentSmartIrRegisterSetBindingImpl, for the toolbar.
   */
  protected FragmentSmartIrRegisterSetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CmxButton btnStart, CmxToolbarNoBgBinding includeToolbar,
      AppCompatImageView ivDesp1, AppCompatImageView ivDesp2, CmxTextView tvDesp1,
      CmxTextView tvDesp2, CmxTextView tvDesp3, CmxTextView tvDesp4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.includeToolbar = includeToolbar;
    this.ivDesp1 = ivDesp1;
    this.ivDesp2 = ivDesp2;
    this.tvDesp1 = tvDesp1;
    this.tvDesp2 = tvDesp2;
    this.tvDesp3 = tvDesp3;
    this.tvDesp4 = tvDesp4;
  }

  @NonNull
  public static FragmentSmartIrRegisterSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This form adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartIrRegisterSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters to the inflated view.
    return ViewDataBinding.<FragmentSmartIrRegisterSetBinding>inflateInternal(inflater, R.layout.fragment_smart_ir_register_set, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmartIrRegisterSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartIrRegisterSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent, so it is unattached and has no parent layout
    // parameters.
    return ViewDataBinding.<FragmentSmartIrRegisterSetBinding>inflateInternal(inflater, R.layout.fragment_smart_ir_register_set, null, false, component);
  }

  public static FragmentSmartIrRegisterSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmartIrRegisterSetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view is expected to be the root of
    // fragment_smart_ir_register_set.
    return (FragmentSmartIrRegisterSetBinding)bind(component, view, R.layout.fragment_smart_ir_register_set);
  }
}
