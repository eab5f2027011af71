/*
 * Holds typed references to the views of layout fragment_smart_ir_register_mapping and provides
 * static factories for them. Those views are one button, the toolbar binding, five image views and
 * six text views. The inflate overloads end in ViewDataBinding.inflateInternal with that layout
 * ID, and the bind overloads wrap a view already inflated from it. Forms without a component fill
 * in DataBindingUtil.getDefaultComponent(). FragmentSmartIrRegisterMappingBindingImpl supplies
 * every view to the protected constructor.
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

public abstract class FragmentSmartIrRegisterMappingBinding extends ViewDataBinding {
  @NonNull
  public final CmxButton btnRegister;

  /**
   * This is a nested binding for the included toolbar layout rather than a View.
   */
  @NonNull
  public final CmxToolbarNoBgBinding includeToolbar;

  @NonNull
  public final AppCompatImageView ivBubble;

  @NonNull
  public final AppCompatImageView ivDesp1;

  @NonNull
  public final AppCompatImageView ivDesp2;

  @NonNull
  public final AppCompatImageView ivDesp3;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final CmxTextView tvBubbple;

  @NonNull
  public final CmxTextView tvDesp1;

  @NonNull
  public final CmxTextView tvDesp2;

  @NonNull
  public final CmxTextView tvDesp3;

  @NonNull
  public final CmxTextView tvWaitTime;

  @NonNull
  public final CmxTextView tvWaitTimeDesp;

  /**
   * Thirteen views arrive in this parameter order, which is not the order of their slots in the
   * mapped array. FragmentSmartIrRegisterMappingBindingImpl passes 1 for _localFieldCount.
   */
  protected FragmentSmartIrRegisterMappingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CmxButton btnRegister, CmxToolbarNoBgBinding includeToolbar,
      AppCompatImageView ivBubble, AppCompatImageView ivDesp1, AppCompatImageView ivDesp2,
      AppCompatImageView ivDesp3, AppCompatImageView ivImage, CmxTextView tvBubbple,
      CmxTextView tvDesp1, CmxTextView tvDesp2, CmxTextView tvDesp3, CmxTextView tvWaitTime,
      CmxTextView tvWaitTimeDesp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.includeToolbar = includeToolbar;
    this.ivBubble = ivBubble;
    this.ivDesp1 = ivDesp1;
    this.ivDesp2 = ivDesp2;
    this.ivDesp3 = ivDesp3;
    this.ivImage = ivImage;
    this.tvBubbple = tvBubbple;
    this.tvDesp1 = tvDesp1;
    this.tvDesp2 = tvDesp2;
    this.tvDesp3 = tvDesp3;
    this.tvWaitTime = tvWaitTime;
    this.tvWaitTimeDesp = tvWaitTimeDesp;
  }

  @NonNull
  public static FragmentSmartIrRegisterMappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This form only supplies the default component and then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartIrRegisterMappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. When it is false, root
    // still supplies layout parameters.
    return ViewDataBinding.<FragmentSmartIrRegisterMappingBinding>inflateInternal(inflater, R.layout.fragment_smart_ir_register_mapping, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmartIrRegisterMappingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartIrRegisterMappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent, so it is unattached and gets no layout parameters from
    // a parent.
    return ViewDataBinding.<FragmentSmartIrRegisterMappingBinding>inflateInternal(inflater, R.layout.fragment_smart_ir_register_mapping, null, false, component);
  }

  public static FragmentSmartIrRegisterMappingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmartIrRegisterMappingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view is expected to be the root of
    // fragment_smart_ir_register_mapping.
    return (FragmentSmartIrRegisterMappingBinding)bind(component, view, R.layout.fragment_smart_ir_register_mapping);
  }
}
