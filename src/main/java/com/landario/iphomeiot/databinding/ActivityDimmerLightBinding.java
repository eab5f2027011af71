/*
 * Typed handle to the activity_dimmer_light layout. It covers a power checkbox, a round slider
 * inside a frame, value, type and range labels, up and down buttons, a sensor-mode row with its
 * button, and a motion row with its label. The inflate overloads inflate the layout, and bind
 * wraps an inflated view. Both go through the data binding library, which creates the concrete
 * subclass and passes the found views to the constructor. Each field is final and assigned once.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxButton;
import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.custom.view.CmxRoundSlider;
import com.landario.iphomeiot.R;

public abstract class ActivityDimmerLightBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageButton btnDown;

  @NonNull
  public final AppCompatCheckBox btnPower;

  @NonNull
  public final CmxButton btnSensor;

  @NonNull
  public final AppCompatImageButton btnUp;

  @NonNull
  public final FrameLayout frameSlider;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final RelativeLayout rlMotion;

  @NonNull
  public final RelativeLayout rlSensorMode;

  @NonNull
  public final CmxRoundSlider roundSlider;

  @NonNull
  public final CmxTextView tvMotion;

  @NonNull
  public final CmxTextView tvRange;

  @NonNull
  public final CmxTextView tvType;

  @NonNull
  public final CmxTextView tvValue;

  protected ActivityDimmerLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnDown, AppCompatCheckBox btnPower, CmxButton btnSensor,
      AppCompatImageButton btnUp, FrameLayout frameSlider, LinearLayout llList,
      RelativeLayout rlMotion, RelativeLayout rlSensorMode, CmxRoundSlider roundSlider,
      CmxTextView tvMotion, CmxTextView tvRange, CmxTextView tvType, CmxTextView tvValue) {
    // Passes the observable-field count to the base class, then stores each view exactly as
    // received.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDown = btnDown;
    this.btnPower = btnPower;
    this.btnSensor = btnSensor;
    this.btnUp = btnUp;
    this.frameSlider = frameSlider;
    this.llList = llList;
    this.rlMotion = rlMotion;
    this.rlSensorMode = rlSensorMode;
    this.roundSlider = roundSlider;
    this.tvMotion = tvMotion;
    this.tvRange = tvRange;
    this.tvType = tvType;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ActivityDimmerLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates; root is the parent, and attachToRoot decides
    // whether the tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDimmerLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated form with an explicit component; inflates activity_dimmer_light and casts the
    // result through the type argument.
    return ViewDataBinding.<ActivityDimmerLightBinding>inflateInternal(inflater, R.layout.activity_dimmer_light, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDimmerLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDimmerLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false keep the inflated tree detached.
    return ViewDataBinding.<ActivityDimmerLightBinding>inflateInternal(inflater, R.layout.activity_dimmer_light, null, false, component);
  }

  public static ActivityDimmerLightBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDimmerLightBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view from activity_dimmer_light; the layout id picks the binding class.
    return (ActivityDimmerLightBinding)bind(component, view, R.layout.activity_dimmer_light);
  }
}
