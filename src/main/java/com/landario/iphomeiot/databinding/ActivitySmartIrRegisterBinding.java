/*
 * Declares the binding type for the activity_smart_ir_register layout, with static factories that
 * inflate that layout or attach to a view already inflated from it. It declares no view fields, so
 * callers get only what ViewDataBinding itself offers, such as the root view. Each overload
 * without a component argument forwards to the overload that takes one, passing DataBindingUtil's
 * default component.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.iphomeiot.R;

public abstract class ActivitySmartIrRegisterBinding extends ViewDataBinding {
  /**
   * Takes only the component, the root view and the tracked-field count, because there are no
   * views to store.
   */
  protected ActivitySmartIrRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySmartIrRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Usual entry point; it passes the default component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for the typical usages.
   */
  @Deprecated
  @NonNull
  public static ActivitySmartIrRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_smart_ir_register and adds it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivitySmartIrRegisterBinding>inflateInternal(inflater, R.layout.activity_smart_ir_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmartIrRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use {@link #inflate(LayoutInflater)} for the typical usages.
   */
  @Deprecated
  @NonNull
  public static ActivitySmartIrRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent and is not attached anywhere.
    return ViewDataBinding.<ActivitySmartIrRegisterBinding>inflateInternal(inflater, R.layout.activity_smart_ir_register, null, false, component);
  }

  public static ActivitySmartIrRegisterBinding bind(@NonNull View view) {
    // Works only on a view that is already inflated; nothing new is created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use {@link #bind(View)} for the typical usages.
   */
  @Deprecated
  public static ActivitySmartIrRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to the given view through this layout's resource id and casts the result to this
    // type.
    return (ActivitySmartIrRegisterBinding)bind(component, view, R.layout.activity_smart_ir_register);
  }
}
