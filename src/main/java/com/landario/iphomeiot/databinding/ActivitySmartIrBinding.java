/*
 * Declares the typed view handles for the activity_smart_ir layout, together with static factories
 * that inflate that layout or attach to a view already inflated from it. Each public field is
 * final and holds one view from the layout: buttons, a power check box, a round slider, text views
 * and layout containers. A concrete subclass finds the views and passes them to the protected
 * constructor. Each factory overload without a component argument forwards to the overload that
 * takes one, using DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.custom.view.CmxRoundSlider;
import com.landario.iphomeiot.R;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Callers read views through the final fields, for example binding.slider or binding.checkPower,
 * and do not look them up by id.
 */
public abstract class ActivitySmartIrBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnDown;

  @NonNull
  public final CircularImageView btnRegister;

  @NonNull
  public final AppCompatImageButton btnUp;

  @NonNull
  public final AppCompatCheckBox checkPower;

  /**
   * line1 is typed only as View, so only plain View methods are available on it.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final RelativeLayout llCtrlBtn;

  @NonNull
  public final LinearLayout llCtrlUpDown;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llValue;

  @NonNull
  public final CmxRoundSlider slider;

  @NonNull
  public final CmxTextView tvCurrent;

  @NonNull
  public final CmxTextView tvValue;

  @NonNull
  public final CmxTextView tvValueUnit;

  /**
   * The view parameters must be passed in exactly this order. Each one is assigned to the field of
   * the same name, so putting two same-typed views in each other's place, such as btnDown and
   * btnUp, would still compile but would wire up the wrong views.
   */
  protected ActivitySmartIrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnDown, CircularImageView btnRegister, AppCompatImageButton btnUp,
      AppCompatCheckBox checkPower, View line1, RelativeLayout llCtrlBtn, LinearLayout llCtrlUpDown,
      LinearLayout llList, LinearLayout llValue, CmxRoundSlider slider, CmxTextView tvCurrent,
      CmxTextView tvValue, CmxTextView tvValueUnit) {
    // The base class receives the binding component, the root view and the number of tracked
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDown = btnDown;
    this.btnRegister = btnRegister;
    this.btnUp = btnUp;
    this.checkPower = checkPower;
    this.line1 = line1;
    this.llCtrlBtn = llCtrlBtn;
    this.llCtrlUpDown = llCtrlUpDown;
    this.llList = llList;
    this.llValue = llValue;
    this.slider = slider;
    this.tvCurrent = tvCurrent;
    this.tvValue = tvValue;
    this.tvValueUnit = tvValueUnit;
  }

  @NonNull
  public static ActivitySmartIrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the usual entry point. It passes DataBindingUtil's default component to the
    // deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for the typical usages.
   */
  @Deprecated
  @NonNull
  public static ActivitySmartIrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_smart_ir. It adds the result to root only when
    // attachToRoot is true; otherwise root is used only to build layout parameters.
    return ViewDataBinding.<ActivitySmartIrBinding>inflateInternal(inflater, R.layout.activity_smart_ir, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmartIrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use {@link #inflate(LayoutInflater)} for the typical usages.
   */
  @Deprecated
  @NonNull
  public static ActivitySmartIrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot set to false, the inflated root has no parent layout
    // parameters and is not added to any view group.
    return ViewDataBinding.<ActivitySmartIrBinding>inflateInternal(inflater, R.layout.activity_smart_ir, null, false, component);
  }

  public static ActivitySmartIrBinding bind(@NonNull View view) {
    // The view must already come from activity_smart_ir. Nothing is inflated here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use {@link #bind(View)} for the typical usages.
   */
  @Deprecated
  public static ActivitySmartIrBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind of ViewDataBinding is looked up against this layout's resource id, and the
    // result is cast to this type.
    return (ActivitySmartIrBinding)bind(component, view, R.layout.activity_smart_ir);
  }
}
