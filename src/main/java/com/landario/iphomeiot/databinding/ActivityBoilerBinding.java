/*
 * Declares the boiler screen's binding type, which exposes 15 views from the activity_boiler
 * layout as public final fields. The constructor sets these fields once, with a subclass supplying
 * views it has already located. The static inflate methods create the layout and return its
 * binding, while bind wraps a view that is already inflated. Each overload without a component
 * delegates to the matching one that takes a component, passing DataBindingUtil's default
 * component.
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

@SuppressWarnings("unchecked")
public abstract class ActivityBoilerBinding extends ViewDataBinding {
  @NonNull
  public final CmxButton btnAwayMode;

  @NonNull
  public final AppCompatImageButton btnDown;

  @NonNull
  public final AppCompatImageButton btnUp;

  @NonNull
  public final AppCompatCheckBox checkPower;

  @NonNull
  public final AppCompatImageView ivAwayMode;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llCtrlBtn;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llValue;

  @NonNull
  public final RelativeLayout rlAwayMode;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final CmxRoundSlider slider;

  @NonNull
  public final CmxTextView tvCurrent;

  @NonNull
  public final CmxTextView tvValue;

  @NonNull
  public final CmxTextView tvValueUnit;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * must arrive in exactly this order, which the casts in the implementation's constructor follow.
   */
  protected ActivityBoilerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CmxButton btnAwayMode, AppCompatImageButton btnDown, AppCompatImageButton btnUp,
      AppCompatCheckBox checkPower, AppCompatImageView ivAwayMode, View line1, LinearLayout llCtrlBtn,
      LinearLayout llList, LinearLayout llValue, RelativeLayout rlAwayMode, RelativeLayout rlMain,
      CmxRoundSlider slider, CmxTextView tvCurrent, CmxTextView tvValue, CmxTextView tvValueUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAwayMode = btnAwayMode;
    this.btnDown = btnDown;
    this.btnUp = btnUp;
    this.checkPower = checkPower;
    this.ivAwayMode = ivAwayMode;
    this.line1 = line1;
    this.llCtrlBtn = llCtrlBtn;
    this.llList = llList;
    this.llValue = llValue;
    this.rlAwayMode = rlAwayMode;
    this.rlMain = rlMain;
    this.slider = slider;
    this.tvCurrent = tvCurrent;
    this.tvValue = tvValue;
    this.tvValueUnit = tvValueUnit;
  }

  /**
   * Uses root for layout parameters and attaches the new view to it only when attachToRoot is
   * true. If root is null, nothing is attached.
   */
  @NonNull
  public static ActivityBoilerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed through as the DataBindingComponent that supplies any custom binding
   * adapters; null is accepted.
   */
  @Deprecated
  @NonNull
  public static ActivityBoilerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_boiler and returns the binding object created for
    // it, typed by the generic argument.
    return ViewDataBinding.<ActivityBoilerBinding>inflateInternal(inflater, R.layout.activity_boiler, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityBoilerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBoilerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBoilerBinding>inflateInternal(inflater, R.layout.activity_boiler, null, false, component);
  }

  /**
   * Expects a view whose layout is activity_boiler, such as one inflated earlier without data
   * binding.
   */
  @NonNull
  public static ActivityBoilerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBoilerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the activity_boiler layout on view and casts it to this type.
    return (ActivityBoilerBinding)bind(component, view, R.layout.activity_boiler);
  }
}
