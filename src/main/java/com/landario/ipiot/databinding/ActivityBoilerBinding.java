/*
 * Exposes the fifteen id-bearing views of the activity_boiler layout as final fields, together
 * with the static entry points that inflate or bind that layout. Every entry point ends in
 * ViewDataBinding, which builds the concrete subclass; that subclass supplies the views, and the
 * protected constructor stores each one. The plain overloads add DataBindingUtil's default
 * component and call the overloads that take one, so each route has one real path. After
 * construction the views never change.
 */
package com.landario.ipiot.databinding;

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
import com.landario.ipiot.R;

/**
 * Abstract, because only a subclass holds the mapping from slots to views that the constructor
 * needs.
 */
public abstract class ActivityBoilerBinding extends ViewDataBinding {
  /**
   * Fields are set once by the constructor and read directly by callers.
   */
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
   * Arguments match field order. The two image buttons, the three LinearLayouts, the two
   * RelativeLayouts and the three CmxTextViews each share a type, so a swap within a group
   * compiles silently.
   */
  protected ActivityBoilerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CmxButton btnAwayMode, AppCompatImageButton btnDown, AppCompatImageButton btnUp,
      AppCompatCheckBox checkPower, AppCompatImageView ivAwayMode, View line1, LinearLayout llCtrlBtn,
      LinearLayout llList, LinearLayout llValue, RelativeLayout rlAwayMode, RelativeLayout rlMain,
      CmxRoundSlider slider, CmxTextView tvCurrent, CmxTextView tvValue, CmxTextView tvValueUnit) {
    // _localFieldCount goes to ViewDataBinding as the number of observable fields to track.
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

  @NonNull
  public static ActivityBoilerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBoilerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_boiler, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityBoilerBinding>inflateInternal(inflater, R.layout.activity_boiler, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBoilerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same path as the parentless overload below, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBoilerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the view unattached and without layout params from a
    // container.
    return ViewDataBinding.<ActivityBoilerBinding>inflateInternal(inflater, R.layout.activity_boiler, null, false, component);
  }

  public static ActivityBoilerBinding bind(@NonNull View view) {
    // For a view already inflated from activity_boiler, this wraps it instead of inflating it
    // again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBoilerBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so ViewDataBinding builds the matching binding, then narrows its result
    // by the cast.
    return (ActivityBoilerBinding)bind(component, view, R.layout.activity_boiler);
  }
}
