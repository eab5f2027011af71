/*
 * Gives typed access to the views of the activity_curtain layout: a round slider, value and
 * run-mode labels, open and close image buttons, all-open and all-close buttons, divider lines and
 * their containers. Callers get an instance in one of two ways: an inflate overload inflates the
 * layout, and bind wraps a view that was already inflated. Both paths end in the data binding
 * library, which builds the concrete subclass and passes the found views to the constructor. Each
 * field is final and set once, so it names the same view for the binding's whole life.
 */
package com.landario.iphomeiot.databinding;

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
import com.landario.iphomeiot.R;

public abstract class ActivityCurtainBinding extends ViewDataBinding {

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

  @NonNull
  public final CmxRoundSlider roundSlider;

  @NonNull
  public final CmxTextView tvCurrent;

  @NonNull
  public final CmxTextView tvRunMode;

  @NonNull
  public final CmxTextView tvValue;

  protected ActivityCurtainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CmxButton btnAllClose, CmxButton btnAllOpen, AppCompatImageButton btnClose,
      AppCompatImageButton btnOpen, AppCompatImageView ivRunMode, View line1, View line2,
      LinearLayout llCtrlBtn, LinearLayout llList, LinearLayout llValue, RelativeLayout rlRunMode,
      CmxRoundSlider roundSlider, CmxTextView tvCurrent, CmxTextView tvRunMode, CmxTextView tvValue) {
    // The local field count goes to the base class, which uses it to size its table of observed
    // objects. The views are then stored in the order the subclass casts them from its mapping
    // array.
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
    // Supplies the default binding component and delegates to the four-argument overload. When
    // attachToRoot is true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCurtainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; this is the form for callers passing their own component. The layout id
    // picks activity_curtain, and the type argument casts the binding that inflateInternal
    // returns.
    return ViewDataBinding.<ActivityCurtainBinding>inflateInternal(inflater, R.layout.activity_curtain, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCurtainBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component and reaches the overload that uses no parent, so the tree it
    // returns is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCurtainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCurtainBinding>inflateInternal(inflater, R.layout.activity_curtain, null, false, component);
  }

  public static ActivityCurtainBinding bind(@NonNull View view) {
    // Wraps an already inflated activity_curtain view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCurtainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from activity_curtain. The layout id lets the library
    // choose the binding class for that layout.
    return (ActivityCurtainBinding)bind(component, view, R.layout.activity_curtain);
  }
}
