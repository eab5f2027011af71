/*
 * Declares the typed handles for the activity_standby_power layout, with static factories that
 * inflate that layout or attach to a view already inflated from it. The included toolbar is
 * exposed as the public field includeToolbar, of type CmxToolbarNoBgBinding, so callers reach the
 * toolbar's views through that binding. The other fields are buttons, a power check box, separator
 * views, containers and text views. Each overload without a component argument forwards to the
 * overload that takes one, using DataBindingUtil's default component.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxButton;
import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.iphomeiot.R;

/**
 * All fields are final and set once in the constructor, so a view cannot be swapped after the
 * binding is built.
 */
public abstract class ActivityStandbyPowerBinding extends ViewDataBinding {
  @NonNull
  public final CmxButton btnMeterSetting;

  @NonNull
  public final CmxButton btnRunMode;

  @NonNull
  public final AppCompatCheckBox checkPower;

  /**
   * This field is a child binding, not a View. Its root view and its own fields are reached
   * through it.
   */
  @NonNull
  public final CmxToolbarNoBgBinding includeToolbar;

  /**
   * line1 and line2 are plain Views, so they are told apart only by name.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llPowerValue;

  @NonNull
  public final RelativeLayout rlMeterSetting;

  @NonNull
  public final RelativeLayout rlRunMode;

  @NonNull
  public final CmxTextView tvMeterSetting;

  @NonNull
  public final CmxTextView tvPower;

  @NonNull
  public final CmxTextView tvPowerDesp;

  @NonNull
  public final CmxTextView tvRunMode;

  /**
   * The parameters must come in this order. btnMeterSetting and btnRunMode are both CmxButton, and
   * the four text views are all CmxTextView, so putting them in each other's place would compile
   * but wire up the wrong views.
   */
  protected ActivityStandbyPowerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CmxButton btnMeterSetting, CmxButton btnRunMode, AppCompatCheckBox checkPower,
      CmxToolbarNoBgBinding includeToolbar, View line1, View line2, LinearLayout llPowerValue,
      RelativeLayout rlMeterSetting, RelativeLayout rlRunMode, CmxTextView tvMeterSetting,
      CmxTextView tvPower, CmxTextView tvPowerDesp, CmxTextView tvRunMode) {
    // The base class receives the component, the root view and the number of tracked observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMeterSetting = btnMeterSetting;
    this.btnRunMode = btnRunMode;
    this.checkPower = checkPower;
    this.includeToolbar = includeToolbar;
    this.line1 = line1;
    this.line2 = line2;
    this.llPowerValue = llPowerValue;
    this.rlMeterSetting = rlMeterSetting;
    this.rlRunMode = rlRunMode;
    this.tvMeterSetting = tvMeterSetting;
    this.tvPower = tvPower;
    this.tvPowerDesp = tvPowerDesp;
    this.tvRunMode = tvRunMode;
  }

  @NonNull
  public static ActivityStandbyPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Usual entry point; it passes DataBindingUtil's default component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for the typical usages.
   */
  @Deprecated
  @NonNull
  public static ActivityStandbyPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_standby_power, adding it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityStandbyPowerBinding>inflateInternal(inflater, R.layout.activity_standby_power, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStandbyPowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use {@link #inflate(LayoutInflater)} for the typical usages.
   */
  @Deprecated
  @NonNull
  public static ActivityStandbyPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<ActivityStandbyPowerBinding>inflateInternal(inflater, R.layout.activity_standby_power, null, false, component);
  }

  public static ActivityStandbyPowerBinding bind(@NonNull View view) {
    // Requires a view that was already inflated from activity_standby_power.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use {@link #bind(View)} for the typical usages.
   */
  @Deprecated
  public static ActivityStandbyPowerBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches through this layout's resource id and casts the result to this type.
    return (ActivityStandbyPowerBinding)bind(component, view, R.layout.activity_standby_power);
  }
}
