/*
 * Gives typed, final references to the 22 id-bearing views of the activity_fcu layout, plus static
 * factories that create or attach a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_fcu, which inflates the layout and builds
 * the concrete binding. The bind overloads instead wrap a view tree that was already inflated from
 * that layout. A subclass locates each view and passes it to the constructor, which sets every
 * field once. Callers then read fields such as slider, tvValue or checkPower directly instead of
 * searching the tree.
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
 * Abstract so that the object returned by the factories is a subclass that knows where each view
 * sits in the tree; no state beyond the view references is declared here.
 */
public abstract class ActivityFcuBinding extends ViewDataBinding {
  @NonNull
  public final CmxButton btnAwayMode;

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

  /**
   * line1, line2 and line3 are typed as plain View, so only View methods such as setVisibility can
   * be called on them without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout llCtrlBtn;

  @NonNull
  public final LinearLayout llValue;

  @NonNull
  public final RelativeLayout rlAwayMode;

  @NonNull
  public final RelativeLayout rlFanSpeed;

  @NonNull
  public final RelativeLayout rlRunMode;

  @NonNull
  public final CmxRoundSlider slider;

  @NonNull
  public final CmxTextView tvAwayMode;

  @NonNull
  public final CmxTextView tvCurrent;

  @NonNull
  public final CmxTextView tvFanSpeed;

  @NonNull
  public final CmxTextView tvRunMode;

  @NonNull
  public final CmxTextView tvValue;

  @NonNull
  public final CmxTextView tvValueUnit;

  /**
   * _localFieldCount goes to the superclass to size its table of observed fields. The view
   * arguments follow the alphabetical order of the field names, so a subclass must pass them in
   * exactly this sequence or fields get the wrong views.
   */
  protected ActivityFcuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CmxButton btnAwayMode, AppCompatImageButton btnDown, CmxButton btnFanSpeed,
      CmxButton btnRunMode, AppCompatImageButton btnUp, AppCompatCheckBox checkPower,
      AppCompatImageView ivRunMode, View line1, View line2, View line3, LinearLayout llCtrlBtn,
      LinearLayout llValue, RelativeLayout rlAwayMode, RelativeLayout rlFanSpeed,
      RelativeLayout rlRunMode, CmxRoundSlider slider, CmxTextView tvAwayMode, CmxTextView tvCurrent,
      CmxTextView tvFanSpeed, CmxTextView tvRunMode, CmxTextView tvValue, CmxTextView tvValueUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAwayMode = btnAwayMode;
    this.btnDown = btnDown;
    this.btnFanSpeed = btnFanSpeed;
    this.btnRunMode = btnRunMode;
    this.btnUp = btnUp;
    this.checkPower = checkPower;
    this.ivRunMode = ivRunMode;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.llCtrlBtn = llCtrlBtn;
    this.llValue = llValue;
    this.rlAwayMode = rlAwayMode;
    this.rlFanSpeed = rlFanSpeed;
    this.rlRunMode = rlRunMode;
    this.slider = slider;
    this.tvAwayMode = tvAwayMode;
    this.tvCurrent = tvCurrent;
    this.tvFanSpeed = tvFanSpeed;
    this.tvRunMode = tvRunMode;
    this.tvValue = tvValue;
    this.tvValueUnit = tvValueUnit;
  }

  /**
   * Uses the default component; with attachToRoot true the new tree is added to root, otherwise
   * root only supplies layout parameters.
   */
  @NonNull
  public static ActivityFcuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit binding component, which can supply custom binding
   * adapters; the rooted inflate path ends here.
   */
  @NonNull
  @Deprecated
  public static ActivityFcuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFcuBinding>inflateInternal(inflater, R.layout.activity_fcu, root, attachToRoot, component);
  }

  /**
   * Root-less inflate, reaching the overload below with a null root and attachToRoot false.
   */
  @NonNull
  public static ActivityFcuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFcuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFcuBinding>inflateInternal(inflater, R.layout.activity_fcu, null, false, component);
  }

  /**
   * Attaches to a view already inflated from activity_fcu, using the default component.
   */
  public static ActivityFcuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFcuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from R.layout.activity_fcu, so that the binding made for it
    // is an ActivityFcuBinding.
    return (ActivityFcuBinding)bind(component, view, R.layout.activity_fcu);
  }
}
