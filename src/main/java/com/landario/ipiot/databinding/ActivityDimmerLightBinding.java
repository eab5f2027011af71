/*
 * Declares final typed fields for the thirteen views of the activity_dimmer_light layout: buttons,
 * a power checkbox, a slider in a FrameLayout, row layouts and text views. Static factories
 * inflate the layout or attach to an existing view. The overloads without a component fill in
 * DataBindingUtil's default component and forward to the deprecated overloads taking an Object
 * component. Those pass the layout id to ViewDataBinding's inflateInternal or bind helpers and
 * cast the result to this type. A subclass resolves the views and hands them to the protected
 * constructor, which only stores them.
 */
package com.landario.ipiot.databinding;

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
import com.landario.ipiot.R;

public abstract class ActivityDimmerLightBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnDown;

  /**
   * btnPower is a checkbox rather than a button, so it holds a checked state that callers can
   * read.
   */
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

  /**
   * CmxRoundSlider is a view class of this project, held here like any other view.
   */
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

  /**
   * The parameters follow alphabetical field order, and a subclass must pass views in exactly this
   * order. Two AppCompatImageButton and two RelativeLayout parameters mean a swap still compiles
   * and casts without complaint.
   */
  protected ActivityDimmerLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnDown, AppCompatCheckBox btnPower, CmxButton btnSensor,
      AppCompatImageButton btnUp, FrameLayout frameSlider, LinearLayout llList,
      RelativeLayout rlMotion, RelativeLayout rlSensorMode, CmxRoundSlider roundSlider,
      CmxTextView tvMotion, CmxTextView tvRange, CmxTextView tvType, CmxTextView tvValue) {
    // _localFieldCount goes to the base class unchanged. After this the fields are final and
    // cannot be rebound.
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
    // Supplies the default component. With attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.landario.ipiot.R.layout.activity_dimmer_light, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDimmerLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects activity_dimmer_light, and the generic type casts the result to this
    // binding class.
    return ViewDataBinding.<ActivityDimmerLightBinding>inflateInternal(inflater, R.layout.activity_dimmer_light, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDimmerLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains through the Object-component overload below rather than calling the helper directly.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.landario.ipiot.R.layout.activity_dimmer_light, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDimmerLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller gets a detached root view and must add it to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityDimmerLightBinding>inflateInternal(inflater, R.layout.activity_dimmer_light, null, false, component);
  }

  public static ActivityDimmerLightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityDimmerLightBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from activity_dimmer_light. The cast assumes the view came from
    // that layout.
    return (ActivityDimmerLightBinding)bind(component, view, R.layout.activity_dimmer_light);
  }
}
