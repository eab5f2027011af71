/*
 * Provides typed access to the fifteen id-bearing views of the activity_curtain layout and the
 * static inflate and bind methods that create this access. Each method passes
 * R.layout.activity_curtain to ViewDataBinding, which builds the concrete subclass. That subclass
 * calls the protected constructor, which stores every view once in a final field. The overloads
 * without a component supply DataBindingUtil's default component and delegate.
 */
package com.landario.ipiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxButton;
import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.custom.view.CmxRoundSlider;
import com.landario.ipiot.R;

/**
 * Abstract, since only a subclass knows which mapped slot holds each view.
 */
public abstract class ActivityCurtainBinding extends ViewDataBinding {
  /**
   * Each field is assigned once in the constructor and read directly by callers.
   */
  @NonNull
  public final CmxButton btnAllClose;

  @NonNull
  public final CmxButton btnAllOpen;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatImageButton btnOpen;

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
  public final RelativeLayout rlRunMode;

  /**
   * The slider here is named roundSlider, and callers refer to it by that name.
   */
  @NonNull
  public final CmxRoundSlider roundSlider;

  @NonNull
  public final CmxTextView tvCurrent;

  @NonNull
  public final CmxTextView tvRunMode;

  @NonNull
  public final CmxTextView tvValue;

  /**
   * Arguments follow field order. Pairs of one type, such as btnAllClose and btnAllOpen or
   * btnClose and btnOpen, would still compile if swapped but bind the wrong view.
   */
  protected ActivityCurtainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CmxButton btnAllClose, CmxButton btnAllOpen, AppCompatImageButton btnClose,
      AppCompatImageButton btnOpen, AppCompatImageView ivRunMode, View line1, View line2,
      LinearLayout llCtrlBtn, LinearLayout llList, LinearLayout llValue, RelativeLayout rlRunMode,
      CmxRoundSlider roundSlider, CmxTextView tvCurrent, CmxTextView tvRunMode,
      CmxTextView tvValue) {
    // ViewDataBinding is set up before fields are stored, with _localFieldCount as its count of
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllClose = btnAllClose;
    this.btnAllOpen = btnAllOpen;
    this.btnClose = btnClose;
    this.btnOpen = btnOpen;
    this.ivRunMode = ivRunMode;
    this.line1 = line1;
    this.line2 = line2;
    this.llCtrlBtn = llCtrlBtn;
    this.llList = llList;
    this.llValue = llValue;
    this.rlRunMode = rlRunMode;
    this.roundSlider = roundSlider;
    this.tvCurrent = tvCurrent;
    this.tvRunMode = tvRunMode;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ActivityCurtainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and takes the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCurtainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true, and returns the binding for
    // this layout.
    return ViewDataBinding.<ActivityCurtainBinding>inflateInternal(inflater, R.layout.activity_curtain, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCurtainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCurtainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation: null and false leave the view unattached for the caller to place.
    return ViewDataBinding.<ActivityCurtainBinding>inflateInternal(inflater, R.layout.activity_curtain, null, false, component);
  }

  public static ActivityCurtainBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from activity_curtain, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCurtainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding to build, and the cast narrows the general result to this
    // type.
    return (ActivityCurtainBinding)bind(component, view, R.layout.activity_curtain);
  }
}
