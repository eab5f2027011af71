/*
 * Holds typed references to the views of layout fragment_smart_ir_register_start: a register
 * button, the toolbar binding and one image view. The inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout ID, and the bind overloads wrap a view already
 * inflated from it. The forms without a component only add DataBindingUtil.getDefaultComponent().
 * A subclass maps the views and passes them to the protected constructor.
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
import com.landario.iphomeiot.R;

public abstract class FragmentSmartIrRegisterStartBinding extends ViewDataBinding {
  @NonNull
  public final CmxButton btnRegister;

  /**
   * This is a nested binding for the included toolbar layout, not a View.
   */
  @NonNull
  public final CmxToolbarNoBgBinding includeToolbar;

  @NonNull
  public final AppCompatImageView ivImage;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged, and each view is stored in the final
   * field of the same name.
   */
  protected FragmentSmartIrRegisterStartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CmxButton btnRegister, CmxToolbarNoBgBinding includeToolbar,
      AppCompatImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.includeToolbar = includeToolbar;
    this.ivImage = ivImage;
  }

  @NonNull
  public static FragmentSmartIrRegisterStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This form only adds the default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartIrRegisterStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root provides layout parameters but does not receive the view.
    return ViewDataBinding.<FragmentSmartIrRegisterStartBinding>inflateInternal(inflater, R.layout.fragment_smart_ir_register_start, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmartIrRegisterStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmartIrRegisterStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with a null parent and false, so it is unattached and gets no parent
    // layout parameters.
    return ViewDataBinding.<FragmentSmartIrRegisterStartBinding>inflateInternal(inflater, R.layout.fragment_smart_ir_register_start, null, false, component);
  }

  public static FragmentSmartIrRegisterStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmartIrRegisterStartBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view is expected to be the root of
    // fragment_smart_ir_register_start.
    return (FragmentSmartIrRegisterStartBinding)bind(component, view, R.layout.fragment_smart_ir_register_start);
  }
}
