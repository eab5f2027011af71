/*
 * Gives typed handles to the id-bearing views of the activity_aircon layout, along with static
 * ways to get them. A caller either inflates the layout through an inflate overload or wraps an
 * already inflated root with bind. Both routes end in ViewDataBinding, which builds the concrete
 * subclass, and that subclass fills each final field once through the protected constructor. The
 * overloads without a component fetch DataBindingUtil's default component and delegate, so each
 * route has a single real path.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxButton;
import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.custom.view.CmxRoundSlider;
import com.landario.iphomeiot.R;

/**
 * Abstract, so instances come only from a subclass that knows which slot of the mapped view array
 * holds each view.
 */
public abstract class ActivityAirconBinding extends ViewDataBinding {
  /**
   * Each field is final and assigned once, in the constructor. Callers read the views through
   * these fields directly, since there are no setters.
   */
  @NonNull
  public final AppCompatImageButton btnDown;

  @NonNull
  public final CmxButton btnFanSpeed;

  @NonNull
  public final CmxButton btnRunMode;

  @NonNull
  public final AppCompatImageButton btnUp;

  @NonNull
  public final AppCompatCheckBox checkPower;

  @NonNull
  public final AppCompatImageView ivRunMode;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llCtrlBtn;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llValue;

  @NonNull
  public final RelativeLayout rlFanSpeed;

  @NonNull
  public final RelativeLayout rlRunMode;

  @NonNull
  public final CmxRoundSlider slider;

  @NonNull
  public final CmxTextView tvCurrent;

  @NonNull
  public final CmxTextView tvRunMode;

  @NonNull
  public final CmxTextView tvValue;

  @NonNull
  public final CmxTextView tvValueUnit;

  /**
   * Arguments follow field order. Several share a type, such as line1 and line2 or the four
   * CmxTextViews, so swapping a pair would still compile but would wire the wrong view.
   */
  protected ActivityAirconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnDown, CmxButton btnFanSpeed, CmxButton btnRunMode,
      AppCompatImageButton btnUp, AppCompatCheckBox checkPower, AppCompatImageView ivRunMode,
      View line1, View line2, LinearLayout llCtrlBtn, LinearLayout llList, LinearLayout llValue,
      RelativeLayout rlFanSpeed, RelativeLayout rlRunMode, CmxRoundSlider slider,
      CmxTextView tvCurrent, CmxTextView tvRunMode, CmxTextView tvValue, CmxTextView tvValueUnit) {
    // The superclass is set up first, taking _localFieldCount as the number of observable fields
    // it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDown = btnDown;
    this.btnFanSpeed = btnFanSpeed;
    this.btnRunMode = btnRunMode;
    this.btnUp = btnUp;
    this.checkPower = checkPower;
    this.ivRunMode = ivRunMode;
    this.line1 = line1;
    this.line2 = line2;
    this.llCtrlBtn = llCtrlBtn;
    this.llList = llList;
    this.llValue = llValue;
    this.rlFanSpeed = rlFanSpeed;
    this.rlRunMode = rlRunMode;
    this.slider = slider;
    this.tvCurrent = tvCurrent;
    this.tvRunMode = tvRunMode;
    this.tvValue = tvValue;
    this.tvValueUnit = tvValueUnit;
  }

  /**
   * Fetches DataBindingUtil's default component, then takes the same path as the overload with an
   * explicit component.
   */
  @NonNull
  public static ActivityAirconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAirconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_aircon into root, attaching only when
    // attachToRoot is true, and returns the binding built for that layout.
    return ViewDataBinding.<ActivityAirconBinding>inflateInternal(inflater, R.layout.activity_aircon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAirconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAirconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the new view is neither attached nor given layout params from a
    // container.
    return ViewDataBinding.<ActivityAirconBinding>inflateInternal(inflater, R.layout.activity_aircon, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_aircon instead of inflating a new one.
   */
  public static ActivityAirconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAirconBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view, and the cast
    // narrows its general result to this type.
    return (ActivityAirconBinding)bind(component, view, R.layout.activity_aircon);
  }
}
