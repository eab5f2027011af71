/*
 * Exposes the btnQrScan button and the included toolbar binding of the
 * activity_image_transfer_help layout, together with factories. The inflate overloads pass
 * R.layout.activity_image_transfer_help to inflateInternal, and bind wraps a view already inflated
 * from that layout.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxButton;
import com.landario.iphomeiot.R;

public abstract class ActivityImageTransferHelpBinding extends ViewDataBinding {
  @NonNull
  public final CmxButton btnQrScan;

  /**
   * A nested binding rather than a View; its root view comes from getRoot().
   */
  @NonNull
  public final CmxToolbarBinding includeToolbar;

  /**
   * Arguments follow field-name order after _localFieldCount, which the superclass uses to size
   * its observer table.
   */
  protected ActivityImageTransferHelpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CmxButton btnQrScan, CmxToolbarBinding includeToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnQrScan = btnQrScan;
    this.includeToolbar = includeToolbar;
  }

  /**
   * attachToRoot true adds the tree to root; false uses root only for layout parameters.
   */
  @NonNull
  public static ActivityImageTransferHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageTransferHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImageTransferHelpBinding>inflateInternal(inflater, R.layout.activity_image_transfer_help, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageTransferHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated root-less path with an explicit component.
   */
  @NonNull
  @Deprecated
  public static ActivityImageTransferHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityImageTransferHelpBinding>inflateInternal(inflater, R.layout.activity_image_transfer_help, null, false, component);
  }

  public static ActivityImageTransferHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageTransferHelpBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from R.layout.activity_image_transfer_help.
    return (ActivityImageTransferHelpBinding)bind(component, view, R.layout.activity_image_transfer_help);
  }
}
