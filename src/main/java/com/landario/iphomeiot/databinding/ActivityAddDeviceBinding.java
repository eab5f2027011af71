/*
 * Gives direct access to the views of the activity_add_device layout, and provides static
 * factories that either inflate that layout or attach to a root that is already inflated. Every
 * factory ends in the library's inflateInternal or bind with R.layout.activity_add_device. The
 * library then builds the concrete binding, which passes the views it looks up to the protected
 * constructor. The forms without a component argument supply DataBindingUtil.getDefaultComponent()
 * and otherwise behave like the deprecated forms.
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
import com.landario.custom.view.CmxRoundSlider;
import com.landario.iphomeiot.R;

public abstract class ActivityAddDeviceBinding extends ViewDataBinding {
  @NonNull
  public final CmxButton btnCancel;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final CmxRoundSlider slider;

  @NonNull
  public final CmxTextView tvMessage;

  @NonNull
  public final CmxTextView tvSubTitle;

  @NonNull
  public final CmxTextView tvTitle;

  /**
   * The subclass looks up and casts each view before calling, so every field is set once here and
   * never reassigned. The root and the count of observed local fields go to ViewDataBinding
   * unchanged.
   */
  protected ActivityAddDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CmxButton btnCancel, View line1, View line2, LinearLayout llMessage, CmxRoundSlider slider,
      CmxTextView tvMessage, CmxTextView tvSubTitle, CmxTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.line1 = line1;
    this.line2 = line2;
    this.llMessage = llMessage;
    this.slider = slider;
    this.tvMessage = tvMessage;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters, following LayoutInflater's usual rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddDeviceBinding>inflateInternal(inflater, R.layout.activity_add_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters from the XML are not applied until the
    // view is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddDeviceBinding>inflateInternal(inflater, R.layout.activity_add_device, null, false, component);
  }

  public static ActivityAddDeviceBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_add_device layout. The cast in the
    // two-argument form assumes that the library returns a binding of this type for that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddDeviceBinding)bind(component, view, R.layout.activity_add_device);
  }
}
